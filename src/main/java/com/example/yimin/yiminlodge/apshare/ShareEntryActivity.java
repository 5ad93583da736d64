/*
 * Declares an activity that inherits all its behavior from the Umeng social library's
 * EntryActivity and adds nothing of its own.
 */
package com.example.yimin.yiminlodge.apshare;

import com.umeng.socialize.media.EntryActivity;

public class ShareEntryActivity extends EntryActivity{
}
