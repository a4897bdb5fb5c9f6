package com.nornelor.phoenix

import android.content.Context
import android.content.Intent
import android.view.Gravity
import app.api.ApiUrlConfig
import app.api.AppApi
import app.api.AuthApi
import app.api.ErrorInterceptorProvider
import app.api.TokenInterceptorProvider
import app.api.UrlCache
import com.tencent.mmkv.MMKV
import g5.c_2
import mh.b_2
import app.network.NetworkConfigFactory
import sf.n_2
import v8.m_2
import vf.b0_2
import vf.d0_2
import vf.f0_2
import vf.z_2
import wh.u_2
import x5.f_2
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit

class App : c_2(),f_2 {

    private val koinApp = b_2.b {

        // 创建的 OKHttpClient 对象
        single<z_2> {
           z_2.a_2().apply {
               // 强制不使用系统代理
               P(Proxy.NO_PROXY)
                // 10L*1024*1024 = 10,485,760 bytes, the size limit given with the net_cache
                // directory under cacheDir.
                d(vf.c_2(File(this@App.cacheDir,"net_cache"),10L*1024*1024))
               e(30, TimeUnit.SECONDS)
               Q(30, TimeUnit.SECONDS)
               T(30, TimeUnit.SECONDS)
                a(TokenInterceptorProvider.getInterceptor())
               a(NetworkConfigFactory.createConfig(false, true))
               a(ErrorInterceptorProvider.getInterceptor())
               b(object :vf.b_2{
                   override fun a(chain: f0_2?, request: d0_2): b0_2? {
                       // 广播强制下线通知，并放弃重试
                       this@App.sendBroadcast(Intent("com.nornelor.phoenix.FORCE_OFFLINE"))
                       return null
                   }
               })
               R(true)
           }.c().apply {
                   l().l(20)
                   l().k(128)
               }
        }

        // Retrofit 提供了请求的实现接口，网络请求等功能都要借助这个接口完成。
        factory<u_2> {
            // Index 0 is the URL string that the AuthApi and AppApi bindings below pass in as a
            // parameter.
            val configParams = it.a<String>(0,String::class)
            u_2.b_2()
                .a(n5.b_2.b(json = n_2.b { d(true); f(true); e(true); c(true) }))
                .b(configParams)
                .f(  get<z_2>())
               .d()
        }

        // 将API的实现类注入
        single<AuthApi> {
            // Declared single, so the ops URL is resolved once on first request and later changes
            // are not picked up.
            val retrofit = this.get<u_2>(parameters = { ih.b_2.b(ApiUrlConfig.resolveOpsApiUrl()) })
            retrofit.b(AuthApi::class.java)
        }
        // Declared factory, so each injection reads BaseApiUrl from UrlCache again and a changed
        // URL applies to new instances.
        factory<AppApi> {(this.get<u_2>(parameters = { ih.b_2.b(UrlCache.get("BaseApiUrl")) })).b(AppApi::class.java)  }
    }
    override fun attachBaseContext(base: Context) {
        u9.i_2.n(true)
        super.attachBaseContext(base)
    }


    override fun onCreate() {
        super.onCreate()

        // Initialize MMKV
        MMKV.initialize(this)

        // Initialize API URL configuration
        ApiUrlConfig.initUrls()

        m_2.b(this)

        m_2.f(Gravity.TOP, 0, 100)

        // 设置全局默认的刷新头和刷新尾
        l9.a_2.setDefaultRefreshHeaderCreator{ _: Context, _: m9.f_2 -> j9.a_2(this@App) }
        l9.a_2.setDefaultRefreshFooterCreator{ _: Context, _: m9.f_2 -> h9.a_2(this@App) }

        bh.a_2.a {

                 wg.a_2.b(this, gh.b_2.NONE)

                 wg.a_2.a(this, this@App)

            d(koinApp)
         }

    }

    override fun a(): x5.e_2 {
       val loader= x5.e_2.a_2(this)
            .e(true)
            .g{
                h6.c_2.a_2(this@App).b(0.25).a()
            }
            .f{
               val builder= b6.a_2.a_3().apply {
                    b(fc.e_2.e(this@App.cacheDir,"image_cache"))
                       .d(0.25)
                      }.a()
                builder

            }
            .b(false)
           .c()

            return loader

    }
}
