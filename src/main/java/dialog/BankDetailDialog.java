/*
 * Displays a real name and a card number passed to the constructor, with one view that dismisses.
 * Both values are stored at construction and only written into the views in onCreate, at the first
 * show.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draritor.escortservice.R;

/**
 * 描述：银行卡详情弹窗
 * <p>
 * Shows the card holder's name and the full card number, which the server returns only after the
 * payment password was checked.
 */

public class BankDetailDialog extends Dialog {


    private Context context;
    private TextView nameView;
    private TextView cardNoView;
    private TextView confirmView;

    private String realName;
    private String cardNo;


    public BankDetailDialog(Context context, String realName, String cardNo) {
        super(context);
        this.context = context;
        this.realName = realName;
        this.cardNo = cardNo;
    }


    private void onConfirmClicked(View v) {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes first because the lookups below search it; a transparent,
        // full-width window leaves the layout's own shape as what the user sees.
        setContentView(R.layout.dialog_bank_detail);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        nameView = findViewById(R.id.tv_bank_real_name);
        cardNoView = findViewById(R.id.tv_bank_card_no);
        confirmView = findViewById(R.id.tv_bank_confirm);

        nameView.setText(realName);
        // The number is shown exactly as given; any masking is up to the caller.
        cardNoView.setText(cardNo);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }
}
