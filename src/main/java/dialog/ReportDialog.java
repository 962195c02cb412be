/*
 * Lets the user report another user by choosing one report type from a two-column grid and
 * optionally adding text. Tapping an item marks it as the only selected type. Submit refuses to
 * proceed without a selection and otherwise posts the report. On success the dialog dismisses and
 * shows a toast; on failure nothing happens and the dialog stays open. The reporter's id is taken
 * from PrefsStore at submit time.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCalls;
import app.util.PrefsStore;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draritor.escortservice.R;
import com.draritor.escortservice.bean.ReportBean;
import com.draritor.escortservice.module.chat.ReportAdapter;

import callback.ResultCallback;

import java.util.ArrayList;

import net.rentarex.RequestParams;

import org.json.JSONObject;

/**
 * 描述：举报人弹窗
 */

public class ReportDialog extends Dialog {


    private Context context;
    private RecyclerView reportList;
    private TextView submitView;
    private ReportAdapter adapter;
    private EditText contentEdit;

    private ArrayList<ReportBean> reports;
    /**
     * The bean last tapped, or null until a tap. Submit is blocked while it is null.
     */
    private ReportBean selected;

    private String reportedId;


    public ReportDialog(Context context, ArrayList<ReportBean> reports, String reportedId) {
        super(context);
        this.context = context;
        this.reports = reports;
        this.reportedId = reportedId;
    }


    /**
     * Clears the flag on every bean first, so that exactly one stays selected. It then refreshes
     * the whole adapter so the old and new items redraw.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {

        for (ReportBean bean : reports) {
            bean.setSelect(false);
        }

        // position indexes reports directly, which holds because the adapter was built from this
        // same list.
        reports.get(position).setSelect(true);
        selected = reports.get(position);
        this.adapter.notifyDataSetChanged();
    }


    private void onSubmitClicked(View v) {
        if (selected == null) {
            ToastUtils.showToast(context, "请选中举报类型");
            return;
        }
        submitReport();
    }


    /**
     * 初始化对话框内容
     */
    public void setupList() {
        reportList.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new ReportAdapter(context, reports);
        reportList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));

        submitView.setOnClickListener(this::onSubmitClicked);
    }


    /**
     * 提交
     */
    public void submitReport() {
        String content = contentEdit.getText().toString();
        ArrayMap map = new ArrayMap<>();
        map.put("content", content);
        map.put("reportId", PrefsStore.getInstance().getUserInfo().getId());
        map.put("reportType", selected.getId() + "");
        map.put("reportedId", reportedId);
        map.put("sysType", "1");
        RequestParams params = new RequestParams(map);
        ApiCalls.submitReport(context, params.getRequestBody(), new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                dismiss();
                ToastUtils.showToast(context, "举报成功");
            }

            @Override
            public void onFailure(int errCode, String msg) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);

        // 初始化view
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        submitView = findViewById(R.id.tv_submit);
        contentEdit = findViewById(R.id.et_content);
        reportList = findViewById(R.id.rv_report);

        setupList();
    }


}
