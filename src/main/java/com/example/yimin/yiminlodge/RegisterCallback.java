package com.example.yimin.yiminlodge;

import d.k;

class RegisterCallback extends com.d.a.a.b.f {
    final MainActivity activity;

    RegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k call, Exception e, int i) {
    }

    @Override
    public void a(String s, int i) {
    }
}
