#!/usr/bin/env python3
"""Build step (pom.xml, generate-sources): puts the AARs' classes into target/classes and makes the
R classes and the resource apk with Debian's aapt from src/main/res and every AAR's res.

Usage: android_res.py TARGET_DIR
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
target = os.path.abspath(sys.argv[1])
base = os.path.dirname(target)
classes = os.path.join(target, "classes")
work = os.path.join(target, "aar-res")
os.makedirs(classes, exist_ok=True)
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)


def filter_values(text):
    # aapt can't read <id name=.../>, format= on android: attrs, or percent dimens.
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    fractions = re.findall(r'<dimen name="([^"]+)">[-\d.]+%</dimen>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+)%</dimen>',
                  r'<item type="fraction" name="\1">\2%</item>', text)
    for name in fractions:
        text = text.replace('@dimen/%s<' % name, '@fraction/%s<' % name)
    return text


# SmartRefreshLayout's AARs are built on the old support library: their class references are
# moved to the AndroidX names (what the Android build's Jetifier does).
SUPPORT_TO_ANDROIDX = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/", "androidx/core/widget/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]
SLOTS = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = int.from_bytes(data[8:10], "big")
    out, i, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + 1 + SLOTS[tag]]
            i += 1 + SLOTS[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                jar = os.path.join(work, name + "-" + entry.replace("/", "_"))
                with open(jar, "wb") as f:
                    f.write(z.read(entry))
                if not name.startswith("refresh-"):
                    subprocess.run(["unzip", "-o", "-q", jar, "-x", "META-INF/MANIFEST.MF", "-d", classes], stderr=subprocess.DEVNULL)
                    continue
                with zipfile.ZipFile(jar) as classes_jar:
                    for item in classes_jar.namelist():
                        if item.endswith(".class"):
                            path = os.path.join(classes, item)
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            with open(path, "wb") as f:
                                f.write(jetify(classes_jar.read(item)))
        manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not res:
            continue
        out = os.path.join(work, name, "res")
        for entry in res:
            folder = entry.split("/")[1]
            version = re.search(r"-v(\d+)$", folder)
            if version and int(version.group(1)) >= 31:
                continue
            data = z.read(entry)
            if entry.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = filter_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                if folder.startswith("values"):
                    text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="lStarCompat"/>')
                data = text.encode("utf-8")
            path = os.path.join(out, *entry.split("/")[1:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
        packages.append(package)
        res_dirs.append(os.path.join(work, name, "res"))

r_dir = os.path.join(target, "generated-sources", "r")
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--no-crunch",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
       "-S", os.path.join(base, "src", "main", "res")]
for d in res_dirs:
    cmd += ["-S", d]
extra = sorted(set(packages) | {"cn.dordano.base", "common", "base", "resources", "app.resources"})
cmd += ["--extra-packages", ":".join(extra), "-J", r_dir, "-F", apk]
subprocess.run(cmd, check=True)

# The renamed android:lStar keeps its R.styleable field under the name the libraries read.
for r_java in glob.glob(os.path.join(r_dir, "**", "R.java"), recursive=True):
    with open(r_java) as f:
        text = f.read()
    text = re.sub(r"(public static final int ColorStateListItem_lStarCompat\s*=\s*(\d+);)",
                  r"\1\n        public static final int ColorStateListItem_android_lStar = \2;", text)
    with open(r_java, "w") as f:
        f.write(text)

# Robolectric finds the manifest and the resources through this file on the test class path.
config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(base, "src", "main", "AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_custom_package=com.nornelor.phoenix\n")
