/*
 * Takes the user from a TallaZaActivity to the payment screen. The activity's campaign id and a
 * title from the subscription plan string resource are passed as extras.
 */
package app.program.comment;

import android.content.Intent;
import android.view.View;

import com.dalvovel.dalvovel_suprone_android.R;
import com.dalvovel.dalvovel_suprone_android.main.payment.view.PaymentActivity;
import com.dalvovel.dalvovel_suprone_android.main.program_pages.view.TallaZaActivity;

public final class TallaZaClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public final void onClick(View it) {
        // target must be a TallaZaActivity. Mode 0 closes it, and any mode other than 0 or 1
        // throws NullPointerException.
        switch (this.mode) {
            case 0:
                ((TallaZaActivity) this.target).finish();
                break;
            case 1:
                Intent intent = new Intent();
                // Extras are keyed Id and Title, and the campaign id is read from the activity at
                // click time, not at construction.
                intent.putExtra("Id", ((TallaZaActivity) this.target).campaignId);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                // A null clicked view fails this check, since its context supplies both the title
                // string and the intent's source.
                intent.putExtra("Title", it.getContext().getString(R.string.subscription_plan_btn));
                intent.setClass(it.getContext(), PaymentActivity.class);
                // Started from the clicked view's context rather than from the target activity
                // that mode 0 uses.
                it.getContext().startActivity(intent);
                break;
            default:
                throw null;
        }

    }

    public TallaZaClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

}
