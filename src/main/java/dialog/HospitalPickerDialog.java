/*
 * Bottom-sheet, two-column grid where each tap edits the caller's own list in place, so the caller
 * sees the changes before any button is pressed. Every show takes a new snapshot of the flags in
 * onStart, and cancelling restores that snapshot. Confirm keeps the edits.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.HospitalBean;
import com.draritor.escortservice.module.personInfo.HospitalAdapter;

import java.util.ArrayList;

/**
 * 描述：医院选择弹窗
 * <p>
 * Multiple choice over the caller's hospital list: a tap flips a hospital's select flag. Confirm
 * hands the whole list back (the caller keeps those with isSelect()); cancel restores the flags
 * the list had when the dialog opened.
 */

public class HospitalPickerDialog extends Dialog {


    private Context context;
    private RecyclerView hospitalList;
    private TextView cancelView;
    private TextView confirmView;

    private ArrayList<HospitalBean> hospitals;
    /**
     * Select flags as they were at the latest show, indexed like hospitals.
     */
    private boolean[] openedFlags;
    private HospitalAdapter adapter;
    private OnHospitalSelectListener listener;


    /**
     * The list is kept by reference, so hospitals loaded into it later show on the next show().
     */
    public HospitalPickerDialog(Context context, ArrayList<HospitalBean> hospitals, OnHospitalSelectListener listener) {
        super(context);
        this.context = context;
        this.hospitals = hospitals;
        this.listener = listener;
    }


    private void onCancelClicked(View v) {
        // cancel, unlike dismiss, fires the cancel listener that restores the flags.
        cancel();
    }


    /**
     * Runs for the cancel button, Back and an outside tap.
     */
    private void restoreFlags() {
        // Bounded by both lengths because the list may have changed size since the snapshot;
        // entries past the snapshot keep their current flags.
        for (int i = 0; i < hospitals.size() && i < openedFlags.length; i++) {
            hospitals.get(i).setSelect(openedFlags[i]);
        }
    }


    private void onConfirmClicked(View v) {
        // The listener gets the same list object the caller passed in, not a copy.
        listener.onSelected(hospitals);
        dismiss();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Dialog.show runs onCreate before the first onStart, so the adapter exists here; the full
        // refresh shows flags changed or items added while the dialog was hidden.
        openedFlags = new boolean[hospitals.size()];
        for (int i = 0; i < hospitals.size(); i++) {
            openedFlags[i] = hospitals.get(i).isSelect();
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hospital_picker);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Confirm uses dismiss, which does not fire this listener, so confirmed choices survive.
        setOnCancelListener(dialog -> restoreFlags());

        hospitalList = findViewById(R.id.rv_hospital_picker);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);

        hospitalList.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new HospitalAdapter(context, hospitals);
        adapter.setOnItemClickListener((a, view, position) -> {
            HospitalBean hospital = hospitals.get(position);
            hospital.setSelect(!hospital.isSelect());
            // Only the tapped cell is redrawn.
            adapter.notifyItemChanged(position);
        });
        hospitalList.setAdapter(adapter);

        cancelView.setOnClickListener(this::onCancelClicked);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }

    public interface OnHospitalSelectListener {

        void onSelected(ArrayList<HospitalBean> hospitals);

    }


}
