package app.deeplink

internal class SelectMainPageCoroutine(private val pageId:Int) {
    /**
     * Suspends while sending pageId to PreferenceFlows.countFlow.
     */
    suspend fun run() {
        PreferenceFlows.countFlow.send(pageId)
    }
}
