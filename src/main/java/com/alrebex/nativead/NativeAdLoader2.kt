/*
 * Loads native ads for one unit, serving them from the offer cache where it can and requesting the
 * rest from the server. refresh creates one request id for each requested ad, logs it, and can end
 * at once on an SDK or loading-state failure. Cached offers become RXNativeView objects right
 * away; each server reply comes back through saveAdInfo or deliverResult, and both call
 * onRequestDone. onRequestDone counts down pendingCount, and when it reaches zero the listener
 * gets the collected views or errors. A 10 second timeout can report first, after which later
 * replies are no longer delivered.
 */
package com.alrebex.nativead

import ad.setting.RemoteAdUnit
import app.analytics.AnalyticsLogger
import android.content.Context
import app.offer.OfferNativeManager
import callback.AdListeners
import ads.AdInfo as AdResult
import com.alrebex.PlayerError
import com.alrebex.SdkManager
import com.alrebex.SdkState
import offer.OfferNative
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 原生广告["RXNativeView"]加载
 *
 * cacheStatus 取值：1 成功，2 失败，3 加载中
 */
class NativeAdLoader2(
    mContext: Context,
    private val mUnitId: String,
    ratio: Double,
    private val mLoadListener: AdListeners.NativeLoadListener
) : RemoteAdUnit(mUnitId, ratio) {

    /**
     * 加载次数
     */
    private var requestCount: Int = 1
        set(value) {
            //最大不能超过5次
            val targert = if (value > 5) {
                // Clamps the count into 1..5, so setting 8 stores 5 and setting 0 or -2 stores 1.
                5
            } else if (value < 1) {
                1
            } else {
                value
            }
            field = targert
        }


    /**
     * 异常信息
     */
    private val errors = mutableListOf<PlayerError>()

    /**
     * 静态资源请求 & 广告渲染
     */
    private val nativeViews = mutableListOf<RXNativeView>()

    /**
     * 请求计数
     */
    private var pendingCount = 0

    /**
     * Set only by onTimeout. After it is set, saveAdInfo still caches offers but no longer adds
     * views, and onRequestDone stops calling the listener.
     */
    private val timedOut = AtomicBoolean(false)

    private val context = mContext

    /**
     * Created lazily once, so every success and failure callback gets this same AdResult instance.
     */
    private val result by lazy { AdResult(mUnitId) }

    /**
     * 每次请求会产生一个唯一id，用于日志追踪、相关回调
     */
    private var requestIds = mutableListOf<String>()


    override fun getAdType(): Int {
            return 42
        }


    override fun onTimeout() {
        // Each request id with no matching view is logged as a timeout. The listener then gets
        // whatever views arrived before the deadline.
        timedOut.set(true)
        requestIds.forEach { requestId ->
            val isSuccessRequest = nativeViews.any { adInfo ->
                adInfo.requestId == requestId
            }

            if (!isSuccessRequest) {
                recordError(PlayerError.loadTimeout(), requestId, true)
            }
        }

        if (nativeViews.size != 0) {
            cacheStatus = 1
            mLoadListener.onLoadSuccess(result, nativeViews)
        } else {
            cacheStatus = 2
            mLoadListener.onLoadFailure(result, errors)

        }
    }


    /**
     * 保存广告数据（广告入库）
     */
    override fun saveAdInfo(requestId: String, json: String) {
        // Only the first element of the array is read. The offer id joins the unit id, the offer's
        // "id" field and the current time.
        val offerJson = JSONArray(json)[0] as JSONObject
        val offerNative = OfferNative(mUnitId + offerJson.optString("id") + System.currentTimeMillis())
        offerNative.fromJson(offerJson)
        offerNative.unitId = mUnitId
        offerNative.requestId = requestId
        // An offer with no content is recorded as invalid. Either branch ends in onRequestDone, so
        // the reply still counts against pendingCount.
        if (offerNative.hasContent()) {
            OfferNativeManager.INSTANCE.saveOffer(offerNative)//将广告数据加入缓存
            AnalyticsLogger.logUnitEvent(
                "rx_load_native_success", mUnitId,
                template.templateId.toString(), offerNative.offerId, requestId,
                LinkedHashMap<String, Any>().apply { put("is_cache", false) }
            )
            // Past the timeout the offer stays in the cache for later loads but is not delivered
            // to this load.
            if (!timedOut.get()) {
                nativeViews.add(RXNativeView(requestId, offerNative, context))
            }
        } else {
            recordError(PlayerError.invalidOffer(), requestId)
        }
        onRequestDone()
    }

    /**
     * 设置单次加载的广告数量
     * @param count 指定单次广告加载多少个广告回来（最大不能超过5次）
     */
    fun setRequestCount(count: Int = 1): NativeAdLoader2 {
        requestCount = count
        return this
    }


    /**
     * 广告刷新，尝试加载广告
     */
    override fun refresh() {
        super.refresh()
        // Every id is created and logged before the checks below, so the failure paths have one id
        // per requested ad to log against.
        for (index in 0 until requestCount) {
            val requestId = buildRequestKey()
            requestIds.add(requestId)
            AnalyticsLogger.logUnitEvent(
                "rx_load_native", mUnitId, template.templateId.toString(),
                null, requestId, null
            )
        }
        //检查SDK是否初始化
        if (!SdkState.INSTANCE.isInitialized()) {
            // This failure reports synchronously, before any timeout is started.
            cacheStatus = 2
            repeat(requestCount) {
                recordError(PlayerError.sdkNotInitialized(), requestIds[it])
            }
            mLoadListener.onLoadFailure(result, errors)
            return
        }
        //检查广告单元当前加载状态
        if (cacheStatus == 3) {
            // A refresh made while a load is still running fails every new request id, and the
            // status is set to 2.
            cacheStatus = 2
            repeat(requestCount) {
                recordError(PlayerError.alreadyLoading(), requestIds[it])
            }
            mLoadListener.onLoadFailure(result, errors)
            return
        }
        // Marks the unit as loading before any request or timeout runs, so a second refresh during
        // this load takes the branch above.
        cacheStatus = 3

        //广告加载超时（10s）
        startTimeout(10000L)

        // 尝试从缓存中读取 广告数据
        val list = loadCachedOffers()
        if (list != null) {
            // Drops cached offers older than the unit's configured cache duration.
            val cacheList = list.filter { cache ->
                !cache.isExpired(unitSetting.cacheDuration())
            }
            // Example: with requestCount 3 and 4 fresh cached offers, ids 0 to 2 take the first
            // three offers and succeed at once, with no server request.
            if (cacheList.size >= requestCount) {
                for (index in 0 until requestCount) {
                    val offerNative = cacheList[index]
                    val requestId = requestIds[index]
                    AnalyticsLogger.logUnitEvent(
                        "rx_load_native_success", mUnitId,
                        template.templateId.toString(), offerNative.offerId, requestId,
                        LinkedHashMap<String, Any>().apply { put("is_cache", true) }
                    )
                    nativeViews.add(RXNativeView(requestId, offerNative, context))
                }

                resetQueue()
                cacheStatus = 1
                mLoadListener.onLoadSuccess(result, nativeViews)
                return
            } else {

                for (index in cacheList.indices) {
                    val offerNative = cacheList[index]
                    val requestId = requestIds[index]
                    AnalyticsLogger.logUnitEvent(
                        "rx_load_native_success", mUnitId,
                        template.templateId.toString(), offerNative.offerId, requestId,
                        LinkedHashMap<String, Any>().apply { put("is_cache", true) }
                    )
                    nativeViews.add(RXNativeView(requestId, offerNative, context))
                }

                // Example: with requestCount 3 and 1 fresh offer, id 0 is served from the cache,
                // pendingCount becomes 2, and ids 1 and 2 go to the server.
                this.pendingCount = requestCount - cacheList.size
                for (index in 0 until (requestCount - cacheList.size)) {
                    requestFromServer(requestIds[index + cacheList.size])
                }
                cacheStatus = 3
                return
            }
        }

        // With no cache list at all, every request id goes to the server.
        this.pendingCount = requestCount
        //从后台请求广告数据
        for (index in 0 until requestCount) {
            requestFromServer(requestIds[index])
        }
        cacheStatus = 3
    }

    private fun loadCachedOffers(): List<OfferNative>? {
        return OfferNativeManager.INSTANCE.getOffersForUnit(mUnitId)
    }

    override fun deliverResult(requestId: String, error: PlayerError) {
        // A server-side failure counts as a finished request, just as a successful reply does.
        recordError(error, requestId)
        onRequestDone()
    }

    /**
     * The timeout flag only chooses the logged event name. The error is always added to errors.
     */
    private fun recordError(error: PlayerError, requestId: String, timeout: Boolean = false) {
        errors.add(error)
        if (timeout) {
            AnalyticsLogger.logFailure(
                "rx_load_native_timeout", mUnitId, template.templateId.toString(),
                null, requestId, error.toString()
            )
        } else {
            AnalyticsLogger.logFailure(
                "rx_load_native_failure", mUnitId, template.templateId.toString(),
                null, requestId, error.toString()
            )
        }
    }


    companion object {
        /**
         * Lets Java callers read the private unit id as a static method.
         */
        @JvmStatic
        fun getUnitId(loader: NativeAdLoader2): String = loader.mUnitId
    }

    private fun onRequestDone() {
        // Reaches zero only after every server request sent by refresh has answered, through
        // saveAdInfo or deliverResult.
        pendingCount--
        if (pendingCount == 0) {
            resetQueue()
            if (!timedOut.get()) {
                if (nativeViews.size != 0) {
                    cacheStatus = 1
                    mLoadListener.onLoadSuccess(result, nativeViews)
                } else {
                    cacheStatus = 2
                    mLoadListener.onLoadFailure(result, errors)
                }
            }
        }
    }

}
