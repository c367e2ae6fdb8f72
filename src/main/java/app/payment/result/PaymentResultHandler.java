/*
 * Routes messages from the payment page to the payment view model. Only a message whose method is
 * "notifyApp" and whose event is "onPaymentFinished" goes on. Its payload is converted to a
 * PaymentFinishedPayload, and one of three emitters is launched in the view model's coroutine
 * scope, chosen by the success flag and by isInitialLoad.
 */
package app.payment.result;

import com.dalvovel.dalvovel_suprone_android.dto.payment.response.Params;
import com.dalvovel.dalvovel_suprone_android.dto.payment.response.PaymentDto;
import com.dalvovel.dalvovel_suprone_android.dto.payment.response.PaymentFinishedPayload;

import app.payment.viewmodel.PaymentFinishedEventEmitter;
import app.payment.viewmodel.PaymentFinishedFlagEmitter;
import app.payment.viewmodel.PaymentFinishedPairEmitter;
import app.payment.viewmodel.PaymentViewModel;

import com.google.gson.Gson;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PaymentResultHandler {

    public abstract static class PaymentEvent {
        public final String eventName;

        public PaymentEvent(String eventName) {
            this.eventName = eventName;
        }

        public static final class NotifyAppEvent extends PaymentEvent {
            public static final NotifyAppEvent INSTANCE = new NotifyAppEvent();

            public NotifyAppEvent() {
                super("notifyApp");
            }
        }
    }

    public static final void handlePaymentResult(
            String id,
            PaymentViewModel viewModel,
            PaymentDto paymentDto
    ) {
        // Objects.equals lets a null method fall through silently instead of throwing.
        if (Objects.equals(paymentDto.getMethod(), PaymentEvent.NotifyAppEvent.INSTANCE.eventName)) {
            Params params = paymentDto.getParams();
            paymentResultFinished(id, viewModel, params);
        }
    }

    private static void paymentResultFinished(
            String id,
            PaymentViewModel viewModel,
            Params params
    ) {
        if (Objects.equals(params.getEvent(), PaymentViewModel.PaymentViewEvent.PaymentFinishedEvent.INSTANCE.eventName)) {
            // The payload arrives untyped, so it is serialized back to JSON and parsed into
            // PaymentFinishedPayload to get typed fields.
            String payloadString = new Gson().toJson(params.getPayload());
            try {
                PaymentFinishedPayload payload = new Gson().fromJson(
                        payloadString,
                        PaymentFinishedPayload.class
                );
                String postId = payload.getPostId();
                // On success the emitter depends on isInitialLoad: the first load emits the page
                // id with the post id, and later loads emit only a flag.
                if (payload.getSuccess()) {
                    if (viewModel.isInitialLoad)
                        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PaymentFinishedPairEmitter(id, postId).emit(continuation));
                    else BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PaymentFinishedFlagEmitter().emit(continuation));
                } else {
                    // A failed payment always emits the id and the post id, whether or not this is
                    // the initial load.
                    BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PaymentFinishedEventEmitter(id, postId).emit(continuation));
                }
            } catch (Exception e) {
                // A parse or emit failure is caught and dropped here, so nothing is emitted for
                // that message.
                e.toString();
            }
        }
    }
}
