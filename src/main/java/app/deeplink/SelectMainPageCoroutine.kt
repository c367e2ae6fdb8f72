package app.deeplink

internal class SelectMainPageCoroutine(private val pageId:Int) {
    /**
     * Suspends while sending pageId to PreferenceFlows.mainPageFlow.
     */
    suspend fun run() {
        PreferenceFlows.mainPageFlow.send(pageId)
    }
}
