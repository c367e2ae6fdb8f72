/*
 * Sends the resource's Entity payload into the shared entity channel. A resource with no data is
 * ignored.
 */
package app.payment.view

import app.deeplink.PreferenceFlows
import com.dalvovel.dalvovel_suprone_android.dto.Resource
import com.dalvovel.dalvovel_suprone_android.dto.home.response.Entity

class PaymentEntityHandler(
    private val resource: Resource<Entity>
) {
    suspend fun handle() {
        resource.data?.let {
            // send may suspend until the channel accepts the value.
            PreferenceFlows.entityFlow.send(it)
        }
    }
}
