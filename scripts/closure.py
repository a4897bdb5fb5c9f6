#!/usr/bin/env python3
"""Maintenance tool for pom.xml (not run by the build): computes the flat dependency closure of the
libraries the app uses, since Maven's own transitive resolution of AndroidX AARs fails here.

Usage: closure.py scripts/closure-roots.txt scripts/closure-drop.txt > closure.txt
  ROOTS: lines "group:artifact:version [aar|jar]" (KMP roots as their -android/-jvm artifacts);
  DROP:  lines "group:artifact" to leave out (KMP metadata roots that hold no classes).
Prints "group artifact version type" per artifact, the newest version of each; pom.xml lists every
one of them directly with a *:* exclusion. POMs are fetched with mvn into ~/.m2.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
def ppath(g, a, v, ext="pom"):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")
def fetch(coords):
    coords = [c for c in coords if not os.path.exists(ppath(*c))]
    if not coords: return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for g,a,v in coords)
    os.makedirs("/tmp/res/f", exist_ok=True)
    open("/tmp/res/f/pom.xml","w").write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>f</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(["mvn","-q","-B","-f","/tmp/res/f/pom.xml","dependency:resolve","-Dmdep.includeParents=true"],capture_output=True,text=True)
    if r.returncode:
        # fall back one by one
        for c in coords:
            if os.path.exists(ppath(*c)): continue
            r = subprocess.run(["mvn","-q","-B","dependency:get",f"-Dartifact={c[0]}:{c[1]}:{c[2]}:pom","-Dtransitive=false"],capture_output=True,text=True)
            if r.returncode: print("MISSING", c, file=sys.stderr)
def t(el, name):
    x = el.find(NS+name)
    return x.text.strip() if x is not None and x.text else None
cache = {}
def load(g,a,v):
    k=(g,a,v)
    if k in cache: return cache[k]
    p = ppath(g,a,v)
    if not os.path.exists(p): fetch([k])
    if not os.path.exists(p): cache[k]=None; return None
    root = ET.parse(p).getroot()
    props = {}; dm = {}
    par = root.find(NS+"parent")
    if par is not None:
        pg,pa,pv = t(par,"groupId"),t(par,"artifactId"),t(par,"version")
        pm = load(pg,pa,pv)
        if pm: props.update(pm["props"]); dm.update(pm["dm"])
    gid = t(root,"groupId") or (t(par,"groupId") if par is not None else g)
    ver = t(root,"version") or (t(par,"version") if par is not None else v)
    props.update({"project.groupId":gid,"project.version":ver,"pom.version":ver,"version":ver,"project.artifactId":a})
    pr = root.find(NS+"properties")
    if pr is not None:
        for e in pr: props[e.tag.replace(NS,"")] = (e.text or "").strip()
    def sub(s):
        for _ in range(5):
            if not s or "${" not in s: break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dme = root.find(NS+"dependencyManagement")
    if dme is not None:
        for d in dme.iter(NS+"dependency"):
            dg,da,dv = sub(t(d,"groupId")),sub(t(d,"artifactId")),sub(t(d,"version"))
            if t(d,"scope")=="import" and t(d,"type")=="pom":
                bm = load(dg,da,dv)
                if bm: 
                    for kk,vv in bm["dm"].items(): dm.setdefault(kk,vv)
            else: dm[(dg,da)] = dv
    deps=[]
    ds = root.find(NS+"dependencies")
    if ds is not None:
        for d in ds.findall(NS+"dependency"):
            sc = t(d,"scope") or "compile"; 
            if sc not in ("compile","runtime"): continue
            if t(d,"optional")=="true": continue
            dg,da = sub(t(d,"groupId")),sub(t(d,"artifactId"))
            dv = sub(t(d,"version")) or dm.get((dg,da))
            if dv: dv = dv.strip("[]()").split(",")[0]
            deps.append((dg,da,dv,sub(t(d,"type")) or None))
    packaging = sub(t(root,"packaging")) or "jar"
    cache[k] = {"props":props,"dm":dm,"deps":deps,"packaging":packaging}
    return cache[k]
def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r"[.\-]", v)]
def newer(a,b):
    try: return vkey(a) > vkey(b)
    except TypeError: return a > b
roots = [l.split() for l in open(sys.argv[1]) if l.strip() and not l.startswith("#")]
chosen = {}  # (g,a) -> [v, type]
forced = {}
queue = []
for r in roots:
    g,a,v = r[0].split(":"); chosen[(g,a)] = [v, r[1] if len(r)>1 else None]; forced[(g,a)]=v; queue.append((g,a,v))
drop = set(l.strip() for l in open(sys.argv[2])) if len(sys.argv)>2 else set()
remap = {}
done=set()
while queue:
    # prefetch batch
    fetch([q for q in queue if q not in done])
    nq=[]
    for g,a,v in queue:
        if (g,a,v) in done: continue
        done.add((g,a,v))
        if chosen.get((g,a),[None])[0] != v: continue
        m = load(g,a,v)
        if m is None: continue
        if chosen[(g,a)][1] is None: chosen[(g,a)][1] = m["packaging"]
        for dg,da,dv,dt in m["deps"]:
            if f"{dg}:{da}" in drop or dv is None: continue
            if (dg,da) in forced: continue
            cur = chosen.get((dg,da))
            if cur is None or newer(dv,cur[0]):
                chosen[(dg,da)] = [dv, dt if dt in ("aar",) else None]
                nq.append((dg,da,dv))
    queue = nq
for (g,a),(v,ty) in sorted(chosen.items()):
    print(g,a,v,ty or "jar")
