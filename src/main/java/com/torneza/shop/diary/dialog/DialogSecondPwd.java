/*
 * Shows a password prompt and checks the entry against the server through CheckPwdPresenter. The
 * constructor sizes and places the window, and then onCreate inflates the layout and wires the two
 * buttons. On confirm, the typed password is hashed with MD5 and sent with the stored token, and
 * showResult hands the response and this dialog to the caller's IDialogResult. The dialog does not
 * close itself after a result.
 */
package com.torneza.shop.diary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.CheckPwdBean;
import com.torneza.shop.diary.presenter.CheckPwdPresenter;
import com.torneza.shop.diary.view.ICheckPwdView;
import com.torneza.shop.utils.GLMD5Util;
import com.torneza.shop.utils.SPUtils;

@SuppressWarnings("all")
public class DialogSecondPwd extends Dialog implements ICheckPwdView {

    private Window window = null;

    private Context context;
    EditText et_pc_pwd;
    Button btn_pc_dialog_ok;
    Button btn_pc_dialog_canel;
    /**
     * Receives every server response from showResult, so it must not be null.
     */
    IDialogResult  dialogResult;


    /**
     * @param context
     * @param theme 样式
     * @param x 对话框设置X轴坐标
     * @param y 对话框设置Y轴坐标
     * @param dialogResult
     */
    public DialogSecondPwd(Context context, int theme, int x, int y,IDialogResult dialogResult) {
        super(context, theme);

        //设置属性
        windowDeploy(x, y);

        this.context=context;
        this.dialogResult=dialogResult;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.dialog_check_secondpwd,null);
        setContentView(view);

        et_pc_pwd= (EditText) view.findViewById(R.id.et_pc_pwd);
        btn_pc_dialog_ok= (Button) view.findViewById(R.id.btn_pc_dialog_ok);

        btn_pc_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPwd();//调用二次认证接口
            }
        });

        btn_pc_dialog_canel= (Button) view.findViewById(R.id.btn_pc_dialog_canel);
        btn_pc_dialog_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it=new Intent();
                it.putExtra("result",false);
                ((BaseActivity)context).setResult(Activity.RESULT_OK,it);
                dismiss();
            }
        });
        super.onCreate(savedInstanceState);
    }


    public void checkPwd(){
        String token= SPUtils.getToken();
        // If no token is stored, the confirm tap does nothing and shows no message.
        if(TextUtils.isEmpty(token)){
            return;
        }
        String pwd=et_pc_pwd.getText().toString();
        // An empty field shows a toast and sends nothing, but a password made only of spaces is
        // not rejected here.
        if(pwd==null||pwd.equals("")){
            Toast.makeText(context,"密码不能为空",Toast.LENGTH_LONG).show();
            return;
        }else {
            // Only the MD5 digest from GLMD5Util is sent on, not the typed text.
            pwd= GLMD5Util.getStringMD5(pwd);
            CheckPwdPresenter pwdPresenter=new CheckPwdPresenter(this);
            pwdPresenter.checkPwd(token,pwd);
        }
    }



    public void windowDeploy(int x, int y) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        window = getWindow(); //得到对话框
        window.setBackgroundDrawableResource(R.color.colorPrimary); //设置对话框背景
        WindowManager.LayoutParams wl = window.getAttributes();

        // The width is 80% of the screen width in pixels, so a 1080-pixel screen gives 864, and
        // the height follows the content.
        wl.width=(int) (dm.widthPixels * 0.8);
        wl.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        //根据xy坐标设置窗口需要显示的位置
        wl.x = x; //x小于0左移，大于0右移
        wl.gravity= Gravity.TOP;
        wl.y = y; //y小于0上移，大于0下移
        window.setAttributes(wl);
    }

    @Override
    public void show() {
        //设置点击屏幕Dialog不消失
        setCanceledOnTouchOutside(false);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Errors show as a long toast and the dialog stays open for another try.
        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showResult(BaseModel<CheckPwdBean> model) {
        dialogResult.dialogResultCallBack(model,this);
    }
}
