/*
 * Search screen whose base-class hooks set the layout and then bind the views. The back text
 * finishes the activity, and the result list gets a HouseAdapter built with a null list. The
 * remaining hooks are empty.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.ui.adapter.HouseAdapter;

public class Seek_Activity extends BaseActivity implements View.OnClickListener{
	private TextView backText;
	private ListView resultList;
	private EditText searchEdit;
	private HouseAdapter adapter;


	@Override
	protected void initContentView(Bundle savedInstanceState) {
		context=this;
		setContentView(R.layout.activity_seek);




	}

	@Override
	protected void initViews() {

		backText= (TextView) findViewById(R.id.txt_seek_aty_back);
		backText.setOnClickListener(this);
		searchEdit= (EditText) findViewById(R.id.txt_seek_search_et);
		resultList= (ListView) findViewById(R.id.seek_aty_lv);
		// The adapter is attached at bind time with null data, before any results exist.
		adapter=new HouseAdapter(this,null);
		resultList.setAdapter(adapter);

	}


	@Override
	protected void initListeners() {


	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onActivityResult(int requestCode, Intent data) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Back is the only click this listener handles. Other ids fall through to default.
			case R.id.txt_seek_aty_back:
				finish();
				break;

			default:
				break;
		}

	}



}
