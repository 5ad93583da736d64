package com.example.yimin.yiminlodge.apshare;

import com.umeng.socialize.media.e_2;

public class ShareEntryActivity extends e_2{
}
