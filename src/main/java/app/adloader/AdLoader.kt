/*
 * Loads Google Mobile Ads open, interstitial, native and banner ads for the places listed in the
 * remote ad settings, and stores each loaded ad in AdCacheManager. load picks places by LoadType
 * on the main thread and expands each place into numbered slots. dispatchLoad routes a slot to its
 * type's loader, and startLoad skips slots that are already pending or cached, records the request
 * in pendingLoads and raises loadingCount. Each SDK callback ends in onLoadSuccess or
 * onLoadFailed, which write status and timing to RemoteConfig, drop the pending entry and lower
 * the count through refreshLoadingState. setAppContext must run before load, because every loader
 * reads appContext.
 */
package app.adloader

import adconfig.AdPlace
import adconfig.AdSettings
import adconfig.AdType
import adconfig.BackType
import app.adloader.AdEventType.AdClickEventType
import app.adloader.AdFailEventType.AdLoadFailEventType
import app.adloader.AdFailEventType.AdShowFailEventType
import app.adloader.RemoteConfig.ConfigKeys
import app.adloader.RemoteConfig.StatusValues
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import vpn.AppGlobals

/**
 * 广告加载器，支持多种广告类型的按需加载，并通过配置中心控制加载策略。
 */
object AdLoader {
    /**  已服务器环境 */
    var connected: Boolean = false

    /**
     * Set only by setAppContext; reading it before that call throws, so load must not run first.
     */
    private lateinit var appContext: Context

    /**
     * Holds one callback: each load call replaces it, and it is never cleared, so it runs again
     * every time refreshLoadingState sees the count at or below zero, even for loads started by an
     * earlier call.
     */
    private var completionCallback: (() -> Unit)? = null

    /** 有可能与多个广告互动，避免重复加载 */
    private val pendingLoads = CopyOnWriteArraySet<LoadEvent>()

    /** 广告 展示、点击 事件流 */
    val events: MutableStateFlow<AdEventType> = MutableStateFlow(AdEventType.AdImpressionEventType)

    /** 广告加载状态事件流 */
    val eventFlow = MutableSharedFlow<AdFailEventType>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** 协程作用域 */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() +
            CoroutineExceptionHandler { _, exception ->
                AdLogger.log("Coroutine error occurred: $exception")
            })

    /** 统计同一次 AdLoaded 过程中，多少个广告网络任务正在加载 */
    private val loadingCount = AtomicInteger(0)

    /** Whether ad loads are in flight. */
    val isLoading: Boolean get() = loadingCount.get() > 0


    /**
     * Keeps the application context rather than the passed one, so loaders started later do not
     * hold an Activity.
     */
    fun setAppContext(cxt:Context) {
        appContext = cxt.applicationContext
    }


    /**
     * 是否已连接，同时是否允许走服务器
     */
    fun isConnectedToServer(): Boolean {
        // Both must hold: the connected flag set from outside and the remote requestViaServer
        // switch; this decides how many slots per place load and whether a server ip is recorded.
        return connected && RemoteConfig.requestViaServer
    }

    /**
     * 按类型加载广告。
     *
     * @param loadType    需要加载的广告类型，默认全部
     * @param onCompleted 完成回调，保存在 completionCallback 中
     */
    fun load(loadType: LoadType = LoadType.ALL, onCompleted: () -> Unit = {}) {
        AdLogger.log("load....")

        // The SDK loads ads only on the main thread.
        scope.launch(Dispatchers.Main) {
            // Stored inside the main-thread coroutine, so a later load call that runs after this
            // one takes over the callback for every load still in flight.
            completionCallback = onCompleted
            // A negative count is clamped to zero before new loads are counted, so isLoading and
            // the zero check in refreshLoadingState start from a sane base.
            if (loadingCount.get() < 0) loadingCount.set(0)
            // AdShowFailEventType is the same state refreshLoadingState emits while loads are
            // still counted; AdLoadFailEventType marks that none remain.
            emitState(AdShowFailEventType)
            // Runs before any startLoad, whose cache check asks the same AdCacheManager whether a
            // slot is already filled.
            AdCacheManager.getInstance().pruneExpiredGroups()

            // The when runs even if ads is null, but every branch then yields null, so the forEach
            // is skipped and only the elvis logs. A filter that matches nothing gives an empty
            // list instead, which logs nothing.
            getAdSettings()?.configs?.ads.let { ads ->
                when (loadType) {
                    LoadType.ALL -> ads
                    LoadType.OPEN -> ads?.filter { it.adType == AdType.OPEN }
                    // Interstitials are taken only while RemoteConfig.interEnabled is true; with
                    // it false this branch yields an empty list.
                    LoadType.INTER -> ads?.filter {
                        it.adType == AdType.INTER &&
                                it.backType != BackType.NONE &&
                                RemoteConfig.interEnabled
                    }

                    LoadType.BANNER -> ads?.filter { it.adType == AdType.BANNER }
                    LoadType.NATIVE -> ads?.filter { it.adType == AdType.NATIVE }
                    LoadType.ALL_WITHOUT_BACK -> ads?.filter { it.backType != BackType.NONE }
                    // The inverse of the INTER back filter: only interstitials whose backType is
                    // NONE, with no interEnabled check.
                    LoadType.INTER_BACK -> ads?.filter {
                        it.adType == AdType.INTER &&
                                it.backType == BackType.NONE
                    }

                    LoadType.INTER_NATIVE -> ads?.filter {
                        (it.adType == AdType.INTER &&
                                it.backType != BackType.NONE &&
                                RemoteConfig.interEnabled) ||
                                it.adType == AdType.NATIVE
                    }
                }
            }?.forEach { adPlace ->
                // 未连接服务器时只加载第一份，之后的全部跳过
                run tries@{
                    (1..adPlace.count).forEach {
                        // Example: a place with count 3 loads slots 1, 2 and 3 when connected to
                        // the server. When not connected, it loads slot 1, and at slot 2 it
                        // returns from tries, so it skips the remaining slots of this place and
                        // moves on to the next place. A count below 1 loads nothing.
                        if (!isConnectedToServer() && it > 1) {
                            AdLogger.log("‼️[${adPlace.name}] tries to load twice connected:${connected}, requestViaServer:${RemoteConfig.requestViaServer}, adf:${it}")
                            return@tries
                        }

                        // copy gives each slot its own count, so describeAdPlace builds a distinct
                        // key per slot for pendingLoads and the cache.
                        dispatchLoad(appContext, adPlace.copy(count = it))
                    }
                }
            } ?: AdLogger.log("Ad configuration is empty")
            // Only reads the count. If every slot was skipped, or all places were filtered out,
            // the count is still zero, so completion and AdLoadFailEventType happen here at once.
            refreshLoadingState(false)
        }
    }

    private fun loadBanner(context: Context, adPlace: AdPlace) {
        // The view and its listener are set up before startLoad, but loadAd runs only if startLoad
        // lets the slot through.
        AdView(context).apply {
            setAdSize(AdSize.BANNER)
            adUnitId = adPlace.adUnitId
            adListener = BannerListener(this, adPlace)

            startLoad(adPlace) { loadAd(AdRequest.Builder().build()) }
        }
    }

    /**
     * Turns the banner view's load callbacks into onLoadSuccess or onLoadFailed for one slot and
     * caches the view itself.
     */
    private class BannerListener(
        private val adView: AdView,
        private val adPlace: AdPlace
    ) : AdListener() {
        internal class NoOpBannerListener : AdListener()
        
        override fun onAdLoaded() {
            /**
             * Swapping in an empty listener first means any later load or failure callback from
             * this same view no longer reaches onLoadSuccess, onLoadFailed or the counter.
             */
            adView.adListener = NoOpBannerListener()
            onLoadSuccess(adPlace) { loadEvent ->
                AdCacheManager.getInstance().addCache(
                    adPlace, AdCache(
                        adPlace.name, adView,
                        isVpnNetWork = loadEvent?.vpnNetWork ?: false,
                        ip = loadEvent?.ip
                    )
                )
            }
        }

        override fun onAdOpened() {
            super.onAdOpened()
            AdLogger.log("${adPlace.name} opened")
        }

        override fun onAdClicked() {
            super.onAdClicked()
        }

        /**
         * A failure before the first success still goes through onLoadFailed, which lowers the
         * count and frees the pending slot.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            onLoadFailed(adPlace, adError)
        }
    }



    private fun loadInterstitial(context: Context, adPlace: AdPlace) {
        val adRequest = AdRequest.Builder().build()
        // The callback is built up front, but InterstitialAd.load is called only inside the
        // startLoad lambda.
        val adListener = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                onLoadSuccess(adPlace) { loadEvent ->
                    AdCacheManager.getInstance().addCache(adPlace, AdCache(
                        adPlace .name, ad,
                        isVpnNetWork = loadEvent?.vpnNetWork ?: false,
                        ip = loadEvent?.ip
                    ))
                }
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onLoadFailed(adPlace, adError)
            }
        }

        startLoad(adPlace) {
            InterstitialAd.load(
                context,
                adPlace.adUnitId,
                adRequest,
                adListener
            )
        }
        
    }
    

    private fun loadNative(context: Context, adPlace: AdPlace) {
        // Only this listener turns clicks into AdClickEventType on events; the banner click
        // handler just calls super.
        val adListener = object : AdListener() {
            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                AdLogger.log("${adPlace.name} clicked")
                emitAction(AdClickEventType)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                onLoadFailed(adPlace, adError)
            }
        }
        // Success arrives through forNativeAd and failure through the AdListener, so each native
        // slot still ends in exactly one of onLoadSuccess or onLoadFailed.
        val adLoader = com.google.android.gms.ads.AdLoader.Builder(context, adPlace.adUnitId)
            .forNativeAd { nativeAd ->
                onLoadSuccess(adPlace) { loadEvent ->
                    AdCacheManager.getInstance().addCache(adPlace, AdCache(
                        adPlace.name, nativeAd,
                        isVpnNetWork = loadEvent?.vpnNetWork ?: false,
                        ip = loadEvent?.ip
                    ))
                }
            }
            .withAdListener(adListener)
            .build()

        startLoad(adPlace) { adLoader.loadAd(AdRequest.Builder().build()) }
    }

    private fun loadOpen(context: Context, adPlace: AdPlace) {
        val adRequest = AdRequest.Builder().build()
        val adListener = object : com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: com.google.android.gms.ads.appopen.AppOpenAd) {
                // Sets openStatus directly, in addition to the putStatus calls made by startLoad,
                // onLoadSuccess and onLoadFailed for OPEN places.
                RemoteConfig.put(ConfigKeys.openStatus, StatusValues.loaded)
                onLoadSuccess(adPlace) { loadEvent ->
                    AdCacheManager.getInstance().addCache(adPlace, AdCache(
                        adPlace.name, ad,
                        isVpnNetWork = loadEvent?.vpnNetWork ?: false,
                        ip = loadEvent?.ip
                    ))
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                RemoteConfig.put(ConfigKeys.openStatus, StatusValues.failed)
                onLoadFailed(adPlace, adError)
            }
        }
        startLoad(adPlace) {
            RemoteConfig.put(ConfigKeys.openStatus, StatusValues.loading)
            com.google.android.gms.ads.appopen.AppOpenAd.load(
                context,
                adPlace.adUnitId,
                adRequest,
                adListener
            )
        }
    }

    /**
     * AdType.NONE only logs; no slot is recorded and the count is not raised.
     */
    private fun dispatchLoad(context: Context, adPlace: AdPlace) {
        when (adPlace.adType) {
            AdType.OPEN -> loadOpen(context, adPlace)
            AdType.INTER -> loadInterstitial(context, adPlace)
            AdType.NATIVE -> loadNative(context, adPlace)
            AdType.BANNER -> loadBanner(context, adPlace)
            AdType.NONE -> AdLogger.log("type of ad is undefined:" + adPlace.name)
        }
    }

    /**
     * 按广告类型写入对应配置键的数值
     * @param adPlace 广告位
     * @param value 数值
     * @param server 是否为服务端配置
     */
    private fun putLoadTime(adPlace: AdPlace, value: Any?, server: Boolean = false) {
        // The server and local key pairs are chosen per type; a type with no pair writes under an
        // empty key. The only caller passes no flag, so the local key is used.
        RemoteConfig.put(when (adPlace.adType) {
            AdType.OPEN -> if (server) ConfigKeys.openServer else ConfigKeys.openLocal
            AdType.BANNER -> if (server) ConfigKeys.bannerServer else ConfigKeys.bannerLocal
            AdType.INTER -> if (server) ConfigKeys.interServer else ConfigKeys.interLocal
            AdType.NATIVE -> if (server) ConfigKeys.nativeServer else ConfigKeys.nativeLocal
            else -> ""
        }, value)
    }

    /**
     * 按广告类型写入加载状态
     * @param adPlace 广告位
     * @param status 数值
     */
    private fun putStatus(adPlace: AdPlace, status: Any?) {
        // Same type-to-key mapping as putLoadTime; the values written are loading, loaded and
        // failed.
        RemoteConfig.put(
            when (adPlace.adType) {
                AdType.OPEN -> ConfigKeys.openStatus
                AdType.BANNER -> ConfigKeys.bannerStatus
                AdType.INTER -> ConfigKeys.interStatus
                AdType.NATIVE -> ConfigKeys.nativeStatus
                else -> ""
            }, status
        )
    }

    /**
     * 广告加载成功后的统一处理。
     *
     * 此方法应在广告加载成功之后立即调用，1. 设置计数器、2. 计算加载时长，同时 3. 从待加载列表中移除该以完成广告
     *
     * @param adPlace 成功加载的广告位信息
     */
    private fun onLoadSuccess(adPlace: AdPlace, callback: (LoadEvent?) -> Unit) {
        // Matches on the key string alone, ignoring the network fields. If no entry is found, the
        // elapsed time and the network info passed to the callback are null.
        val loadEvent = pendingLoads.firstOrNull { it.key ==  describeAdPlace(adPlace) }
        AdLogger.log("✔️[${adPlace.name}] success  loaded id:${adPlace.adUnitId}")
        AdLogger.log("✔️[${adPlace.name}] finish  loaded cost:${loadEvent?.elapsedTime()}=======")

        putStatus(adPlace, StatusValues.loaded)
        putLoadTime(adPlace, loadEvent?.elapsedTime())
        // Removing the entry before the count drops lets a new load of this slot pass startLoad's
        // pending check.
        loadEvent?.let { pendingLoads.remove(it) }
        refreshLoadingState()
        // The pending entry is handed to the callback, so the cache records the VPN flag and ip
        // captured when the request started, not the current ones.
        callback(loadEvent)
    }

    /**
     * loadFinished true means one load just finished and is taken off the count. false only reads
     * the current count.
     */
    private fun refreshLoadingState(loadFinished: Boolean = true) {
        // Example: two slots start, so the count is 2. The first finish drops it to 1 and emits
        // AdShowFailEventType; the second drops it to 0, emits AdLoadFailEventType and runs
        // completionCallback.
        val count = if (loadFinished) loadingCount.decrementAndGet() else loadingCount.get()
        AdLogger.log("there are $count in loading")

        if (count <= 0) {
            emitState(AdLoadFailEventType)
            completionCallback?.invoke()
            AdLogger.log("👌there are $count loader so it have completed")
        } else {
            emitState(AdShowFailEventType)
        }
    }

    /**
     * 启动广告加载流程，包含重复检测与缓存检查。
     *
     * @param adPlace 广告位信息
     * @param load    实际的加载函数，支持延迟执行
     */
    private fun startLoad(adPlace: AdPlace, load: () -> Unit) {
        AdLogger.log("==[${adPlace.name}] prepare to load key:${describeAdPlace(adPlace)}=======]")

        // The lookup key includes the current VPN flag and server ip, so the same slot counts as
        // pending only if the network state has not changed since it started.
        if (pendingLoads.contains(buildLoadKey(adPlace))) {
            AdLogger.log("⛔[${adPlace.name}] is loading so this load is ignored and finish")
            return
        }

        // A slot that already has a cached ad is skipped without touching the count or
        // pendingLoads.
        if (!AdCacheManager.getInstance().hasNoCaches(adPlace)) {
            AdLogger.log("⛔[${adPlace.name}] has been in cache so this load is ignored and finish")
            return
        }

        AdLogger.log("⭕[${adPlace.name}] start to load id:${adPlace.adUnitId}")
        pendingLoads.add(buildLoadKey(adPlace))

        putStatus(adPlace, StatusValues.loading)

        // Raised before load(), so the decrement from that load's success or failure always pairs
        // with this increment.
        loadingCount.incrementAndGet()
        AdLogger.log("there is before ${loadingCount.get()}")

        load()
    }

    /**
     * The buffer holds 16 values; past that the oldest is dropped, so tryEmit never fails.
     */
    fun emitState(e: AdFailEventType) {
        AdLogger.log("emit:$e")
        // tryEmit never suspends and keeps the order of the states. This shared flow has no
        // replay, so a value emitted with no collector is lost.
        eventFlow.tryEmit(e)
    }

    /**
     * 发送广告交互事件
     */
    fun emitAction(e: AdEventType) {
        // events is a StateFlow, so emitting a value equal to the current one, such as two clicks
        // in a row, does not reach collectors again.
        scope.launch { events.emit(e) }
    }

    /**
     * 广告加载失败后的统一处理。
     *
     * 此方法应在广告加载失败之后立即调用，1. 记录状态、2. 从待加载列表中移除该广告，同时 3. 刷新计数器
     *
     * @param adPlace 失败的广告位信息
     * @param adError 错误信息
     */
    private fun onLoadFailed(adPlace: AdPlace, adError: LoadAdError) {
        AdLogger.log("❌[${adPlace.name}] fail  loaded id:${adPlace.adUnitId}, reason:${adError.message}")
        AdLogger.log("❌[${adPlace.name}] finish loaded=======")
        putStatus(adPlace, StatusValues.failed)
        // Removes an entry rebuilt from the current connection state, not one looked up by key as
        // on success.
        pendingLoads.remove(buildLoadKey(adPlace))
        refreshLoadingState()
    }

    /**
     * Example: an INTER place with backType NONE in slot 2 gives the key "INTER-NONE-2". The ip is
     * filled only while isConnectedToServer is true.
     */
    private fun buildLoadKey(adPlace: AdPlace): LoadEvent {
        return LoadEvent(
            key = describeAdPlace(adPlace),
            vpnNetWork = isConnectedToServer(),
            ip = if (isConnectedToServer()) (AppGlobals.selectedServer?.ip) else null
        )
    }


    /**
     * 获取广告配置。
     *
     * @return 返回广告设置，可能为null
     */
    private fun getAdSettings(): AdSettings? {
        return RemoteConfig.settings
    }

    /**
     * Leaves out adUnitId, so two places with the same type, backType and slot share one key.
     */
    private fun describeAdPlace(adPlace: AdPlace): String {
        return "${adPlace.adType.name}-${adPlace.backType.name}-${adPlace.count}"
    }
}
