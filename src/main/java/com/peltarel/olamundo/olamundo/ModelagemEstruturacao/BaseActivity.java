package com.peltarel.olamundo.olamundo.ModelagemEstruturacao;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // Same as MyApplication: the saved language is applied before any resource is read.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }
}
