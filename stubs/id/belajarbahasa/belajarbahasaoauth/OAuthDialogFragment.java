// Stand-in for the maker's sign-in library (id.belajarbahasa.belajarbahasaoauth): the sign-in
// dialog. It contacts no provider: it asks for the account id and name the provider would return,
// keeps them in OAuthUser and reports to the listener; cancel reports a failure.
package id.belajarbahasa.belajarbahasaoauth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import id.belajarbahasa.belajarbahasaoauth.constant.OAuthConstant;

public class OAuthDialogFragment extends DialogFragment {
    private OAuthConstant constant;
    private OAuthDialogListener listener;

    public void setConstant(OAuthConstant constant) {
        this.constant = constant;
    }

    public void setListener(OAuthDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText accountId = new EditText(getActivity());
        accountId.setHint("Account id");
        final EditText accountName = new EditText(getActivity());
        accountName.setHint("Name");
        LinearLayout form = new LinearLayout(getActivity());
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(accountId);
        form.addView(accountName);
        return new AlertDialog.Builder(getActivity())
                .setTitle("Sign in with " + constant.getProvider())
                .setView(form)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OAuthUser.getInstance(getActivity()).signIn(constant.getProvider(),
                                accountId.getText().toString(), accountName.getText().toString());
                        listener.onOAuthSucceed();
                        listener.onSuccessGetBBToken();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOAuthFailed("cancelled");
                    }
                })
                .create();
    }
}
