package com.qiyukf.unicorn.ysfkit.uikit.common.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the customer-service kit's activity base. */
public class BaseActivity extends AppCompatActivity {
}
