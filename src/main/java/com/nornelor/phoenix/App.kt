/*
 * Sets up process-wide services at startup and supplies Coil's image loader. onCreate runs in
 * order: MMKV, router tables, a not-exported receiver for the force-offline action, URL setup,
 * toasts, default refresh header and footer, then Koin last, so any Koin lookup before that point
 * fails. The module shares one OkHttpClient whose authenticator sends the action that the receiver
 * listens for. Retrofit instances are built per base URL for the two API interfaces.
 */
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
import a.RouterMap__TheRouter__48119705
import a.RouterMap__TheRouter__902139614
import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.hjq.toast.Toaster
import com.nornelor.phoenix.common.net.ForceOfflineReceive
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import app.network.NetworkConfigFactory
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit

class App : Application(), ImageLoaderFactory {

    /**
     * Singles are built once on first lookup and then shared; factories build a new instance on
     * every lookup.
     */
    private val koinApp = module {

        // 创建的 OKHttpClient 对象
        single<OkHttpClient> {
           OkHttpClient.Builder().apply {
               // 强制不使用系统代理
               proxy(Proxy.NO_PROXY)
                // Responses may be cached on disk under cacheDir/net_cache, capped at 10*1024*1024
                // = 10,485,760 bytes.
                cache(okhttp3.Cache(File(this@App.cacheDir,"net_cache"),10L*1024*1024))
               connectTimeout(30, TimeUnit.SECONDS)
               readTimeout(30, TimeUnit.SECONDS)
               writeTimeout(30, TimeUnit.SECONDS)
                // OkHttp runs application interceptors in the order added, so the token
                // interceptor sees each request first and each response last.
                addInterceptor(TokenInterceptorProvider.INSTANCE.getInterceptor())
               addInterceptor(NetworkConfigFactory.createConfig(false, true, "Request", "Response"))
               addInterceptor(ErrorInterceptorProvider.INSTANCE.getInterceptor())
               // OkHttp calls this on a 401 response; returning null stops retrying and hands the
               // 401 to the caller, while the broadcast action must match the filter registered in
               // onCreate.
               authenticator(object : Authenticator {
                   override fun authenticate(route: Route?, response: Response): Request? {
                       // 广播强制下线通知，并放弃重试
                       this@App.sendBroadcast(Intent("com.nornelor.phoenix.FORCE_OFFLINE"))
                       return null
                   }
               })
               retryOnConnectionFailure(true)
           }.build().apply {
                   // These limits count only calls queued with enqueue, raising OkHttp's defaults
                   // of 64 overall and 5 per host.
                   dispatcher.maxRequestsPerHost = 20
                   dispatcher.maxRequests = 128
               }
        }

        // Retrofit 提供了请求的实现接口，网络请求等功能都要借助这个接口完成。
        factory<Retrofit> {
            // The base URL arrives as the first Koin parameter; Retrofit's build throws if it does
            // not end with a slash.
            val configParams = it.get<String>(0)
            // The converter ignores unknown keys, replaces nulls or unknown enum values with
            // property defaults, writes default values and accepts lenient JSON.
            Retrofit.Builder()
                .addConverterFactory(Json { coerceInputValues = true; encodeDefaults = true; ignoreUnknownKeys = true; isLenient = true }.asConverterFactory("application/json".toMediaType()))
                .baseUrl(configParams)
                .client(  get<OkHttpClient>())
               .build()
        }

        // 将API的实现类注入
        single<AuthApi> {
            // As a single, the ops URL is read once, on first injection, and kept for the life of
            // the process.
            val retrofit = this.get<Retrofit>(parameters = { parametersOf(ApiUrlConfig.INSTANCE.resolveOpsApiUrl()) })
            retrofit.create(AuthApi::class.java)
        }
        // Each injection reads BaseApiUrl from the cache and builds a fresh Retrofit, so it uses
        // whatever URL is stored at that moment.
        factory<AppApi> {(this.get<Retrofit>(parameters = { parametersOf(UrlCache.INSTANCE.get("BaseApiUrl")) })).create(AppApi::class.java)  }
    }
    override fun attachBaseContext(base: Context) {
        TheRouter.isDebug = true
        super.attachBaseContext(base)
    }


    override fun onCreate() {
        super.onCreate()

        // Initialize MMKV
        MMKV.initialize(this)

        // 登记路由表
        RouterMap__TheRouter__48119705.addRoute()
        RouterMap__TheRouter__902139614.addRoute()

        // 被动下线：接口返回 401 或网页会话失效时
        ContextCompat.registerReceiver(this, ForceOfflineReceive(), IntentFilter("com.nornelor.phoenix.FORCE_OFFLINE"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // Initialize API URL configuration
        ApiUrlConfig.INSTANCE.initUrls()

        Toaster.init(this)

        Toaster.setGravity(Gravity.TOP, 0, 100)

        // 设置全局默认的刷新头和刷新尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator{ _: Context, _: RefreshLayout -> ClassicsHeader(this@App) }
        // These creators are global, so every SmartRefreshLayout created later gets them; the
        // passed context is ignored in favour of the application.
        SmartRefreshLayout.setDefaultRefreshFooterCreator{ _: Context, _: RefreshLayout -> ClassicsFooter(this@App) }

        startKoin {

                 androidLogger(Level.NONE)

                 androidContext(this@App)

            modules(koinApp)
         }

    }

    /**
     * Coil calls this when it first needs its shared loader; memory cache takes a quarter of
     * available app memory, disk cache a quarter of free disk space, and hardware bitmaps are
     * disabled.
     */
    override fun newImageLoader(): ImageLoader {
       val loader= ImageLoader.Builder(this)
            .crossfade(true)
            .memoryCache{
                MemoryCache.Builder(this@App).maxSizePercent(0.25).build()
            }
            .diskCache{
               val builder= DiskCache.Builder().apply {
                    directory(this@App.cacheDir.resolve("image_cache"))
                       .maxSizePercent(0.25)
                      }.build()
                builder

            }
            .allowHardware(false)
           .build()

            return loader

    }
}
