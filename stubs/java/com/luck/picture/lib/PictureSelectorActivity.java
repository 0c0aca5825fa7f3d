// Stand-in for the PictureSelector library's picker screen (not served by any registry):
// a grid of the png/jpg files in the app's Pictures folder (getExternalFilesDir(DIRECTORY_PICTURES));
// tapping one returns RESULT_OK with it as the single LocalMedia of the result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_THEME = "theme";
    static final String EXTRA_SPAN_COUNT = "span_count";

    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        // Only the app's own Pictures folder is listed, unlike PictureSelector, which loads the
        // device's images through MediaStore.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] all = dir == null ? null : dir.listFiles();
        if (all != null) {
            Arrays.sort(all);
            for (File file : all) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                    files.add(file);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(files.isEmpty() ? "没有图片" : "选择图片");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(0, dp(12), 0, dp(12));
        root.addView(title);

        GridView grid = new GridView(this);
        grid.setNumColumns(getIntent().getIntExtra(EXTRA_SPAN_COUNT, 4));
        grid.setAdapter(new ImageAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One tap ends the picker with exactly one file, whatever selection mode was asked
                // for; PictureSelector's multiple mode keeps the screen open until the choice is
                // confirmed.
                ArrayList<LocalMedia> result = new ArrayList<>();
                result.add(new LocalMedia(files.get(position).getAbsolutePath()));
                Intent data = new Intent();
                data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** A thumbnail about 80dp on its short side; read through streams opened here. */
    private Bitmap decode(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            FileInputStream in = new FileInputStream(file);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= dp(80)) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout cell = new LinearLayout(PictureSelectorActivity.this);
            cell.setOrientation(LinearLayout.VERTICAL);
            ImageView image = new ImageView(PictureSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(decode(files.get(position)));
            cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(80)));
            TextView name = new TextView(PictureSelectorActivity.this);
            name.setText(files.get(position).getName());
            name.setSingleLine(true);
            cell.addView(name);
            return cell;
        }
    }
}
