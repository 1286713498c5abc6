/*
 * Single-field text entry screen. startInput stores the caller's InputCallback in a static field
 * and passes title, content, maxlength and checktype as extras. onCreate reads them back, and
 * initViews sets up the title bar, length filter, counter and prefilled text. Tapping the right
 * title button validates the text by check type and hands it to the callback before finishing.
 */
package com.renveto.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.youzi.yz.R;

import x.jseven.util.PatternUtils;
import x.jseven.util.StringUtils;

public class InputActivity extends BaseActivity {
    private String title;
    private String content;
    int maxLength;
    private int checkType;
    private EditText inputEdit;
    /**
     * Static, so it holds whichever callback the most recent startInput call supplied.
     */
    public static InputCallback callback;
    TextView counterTv;

    /**
     * The context is cast to Activity, so it must be one.
     */
    public static void startInput(Context context, String title, String content, int maxLength,
            int checkType, InputCallback callback) {
        Intent intent = new Intent(context, InputActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("maxlength", maxLength);
        intent.putExtra("checktype", checkType);
        InputActivity.callback = callback;
        ((Activity) context).startActivity(intent);
    }

    private void initViews() {
        setTitleBar("返回", "输入内容");
        titleBar.setRightText("确定");
        titleBar.rightView.setOnClickListener(this);

        inputEdit = (EditText) findViewById(R.id.etInput);
        counterTv = (TextView) findViewById(R.id.zishu);

        if (StringUtils.isNotEmpty(title)) {
            titleBar.setTitle(title);
            inputEdit.setHint("请输入" + title);
        }

        // -1 means no extra was given and the field has no limit; otherwise LengthFilter stops
        // typing past maxLength.
        if (maxLength != -1) {
            inputEdit.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(maxLength)
            });
        }

        // The watcher is added before the prefilled text is set, so the counter shows that text's
        // length right away.
        inputEdit.addTextChangedListener(new CounterWatcher(this));

        if (StringUtils.isNotEmpty(content)) {
            inputEdit.setText(content);
            // Puts the cursor after the prefilled text.
            Selection.setSelection(inputEdit.getText(), content.length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftTv:
                hideKeyboard();
                finish();
                break;
            case R.id.titleRightTv:
                hideKeyboard();
                String content = inputEdit.getText().toString();
                // check type 1: required, at least 2 characters; 2: must pass the format check
                if (checkType == 1) {
                    if (StringUtils.isEmpty(content)) {
                        showToast(title + "不能为空");
                        return;
                    } else if (content.length() < 2) {
                        showToast(title + "必须大于2位");
                        return;
                    }
                } else if (checkType == 2) {
                    if (StringUtils.isEmpty(content)) {
                        content = "";
                    }
                    if (!PatternUtils.isValidFormat(content)) {
                        showToast(title + "格式不正确");
                        return;
                    }
                }
                // Check types other than 1 and 2, such as the default -1, reach here with no
                // validation.
                callback.onInputConfirmed(content);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_input);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        maxLength = getIntent().getIntExtra("maxlength", -1);
        // Missing extras read as -1, which means no length limit and no validation.
        checkType = getIntent().getIntExtra("checktype", -1);

        initViews();
    }
}
