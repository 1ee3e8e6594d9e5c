/*
 * Abstract base that inflates the get-code layout into an AlertDialog, pre-fills the code field
 * and wires the submit button to GetCodeClickListener, which receives this dialog itself. The
 * dialog is created but not shown here.
 */
package app.registration.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import ir.telvetia.app.R;

abstract public class GetCodeDialog {
    public final AlertDialog alertDialog;

    public GetCodeDialog(Context context, String defaultCode) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_get_code, null, false);
        EditText codeInput = dialogView.findViewById(R.id.alert_dialog_get_code_code);
        Button submitCode = dialogView.findViewById(R.id.alert_dialog_get_code_submit);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        alertDialog = builder.create();
        codeInput.setText(defaultCode);
        // A preset code cannot be edited
        if (defaultCode.length() > 1) {
            // defaultCode must not be null; a length over 1 locks the field, so "" or "7" stays
            // editable and "12" does not.
            codeInput.setEnabled(false);
        }
        submitCode.setOnClickListener(new GetCodeClickListener(this, codeInput, context));
    }
}
