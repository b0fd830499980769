package com.valnono.hindushayaristatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: one button per language and one per Bhagwan group, each opening its
 * categories.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // A language button sends its langId with sh_opt "2". The Bhagwan buttons send langId
        // "1", so their locked categories show the Hindi lock message.
        bindCategoryButton(R.id.btn_hindi, "1", "2");
        bindCategoryButton(R.id.btn_english, "2", "2");
        bindCategoryButton(R.id.btn_marathi, "3", "2");
        bindCategoryButton(R.id.btn_gujarati, "4", "2");
        bindCategoryButton(R.id.btn_bhagwan_shayari, "1", "1");
        bindCategoryButton(R.id.btn_bhagwan_status, "1", "3");
    }

    private void bindCategoryButton(int buttonId, final String langId, final String shOpt) {
        final Button button = findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CategoryActivity.class);
                intent.putExtra("langId", langId);
                intent.putExtra("cat_type", button.getText().toString());
                intent.putExtra("sh_opt", shOpt);
                startActivity(intent);
            }
        });
    }
}
