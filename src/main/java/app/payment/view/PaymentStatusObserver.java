package app.payment.view;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.dalvovel.dalvovel_suprone_android.dto.Resource;
import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity;

import app.util.ViewUtils;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PaymentStatusObserver<T> implements Observer {
    public final PaymentActivity activity;

    public PaymentStatusObserver(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Resource resource = (Resource) value;
        // First status launches the resource handling, the second one shows the error on the root view
        int ordinal = resource.getStatus().ordinal();
        // Ordinals other than 0 and 1 skip both branches.
        if (ordinal != 0) {
            if (ordinal == 1) {
                ConstraintLayout root = activity.viewBinding.getRoot();
                ViewUtils.showErrorSnackBar(root, "viewBinding.root", resource, root);
            }
        } else {
            BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PaymentEntityHandler(resource).handle(continuation));
        }
        // This runs after every status, whichever branch ran, so each update ends by dismissing the
        // loading dialog.
        PaymentActivity.getLoadingDialog(activity).dismissSafely();
    }
}
