// Stand-in for the app's Play Billing helper (Play Billing is not served): it finds no purchase, so the
// user stays unpaid. A purchase handed to verify() goes to the server check (CoroutineTaskLambda case 0).
package billing;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.content.UserSession;
import app.ui.CoroutineTaskLambda;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class PurchaseVerifier {
    public final Context context;
    public final UserSession userSession;

    public PurchaseVerifier(Context context, UserSession userSession, Function1<Boolean, Unit> onResult) {
        this.context = context;
        this.userSession = userSession;
        // No billing service here: the purchase query finds nothing.
        onResult.invoke(false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void verify(Purchase purchase) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> new CoroutineTaskLambda(0, this, purchase).invokeSuspend((Continuation) cont));
    }
}
