// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 27) builds it.
package records;

import android.accounts.Account;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class AccountRequest {
    public final int versionCode;
    public final Account account;
    public final int intValue;
    public final GoogleSignInAccount signInAccount;

    public AccountRequest(int versionCode, Account account, int intValue, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.intValue = intValue;
        this.signInAccount = signInAccount;
    }
}
