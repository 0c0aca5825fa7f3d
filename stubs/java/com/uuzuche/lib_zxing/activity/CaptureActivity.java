// Stand-in for the ZXing library's (lib_zxing) CaptureActivity (not served by any registry):
// there is no camera here, so the code's text is typed in. 确定 returns RESULT_OK with extras
// result_type 1 and result_string the text, or result_type 2 when nothing was typed.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setHint("请输入二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                Bundle bundle = new Bundle();
                if (TextUtils.isEmpty(text)) {
                    bundle.putInt("result_type", 2);
                    bundle.putString("result_string", "");
                } else {
                    bundle.putInt("result_type", 1);
                    bundle.putString("result_string", text);
                }
                Intent data = new Intent();
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }
}
