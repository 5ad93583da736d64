/*
 * Turns server response strings into app beans using org.json. Each method creates its result
 * before parsing and returns it even after a JSONException, so bad input gives an empty or partly
 * filled list or bean rather than an exception. Structural keys are read with getJSONObject or
 * getJSONArray, which throw when missing, while leaf fields use opt methods that fall back to 0 or
 * "". Most methods expect the payload under a top-level "data" object, while parseMessageTable,
 * parseMyOrder and the two array parsers read from the root.
 */
package com.example.yimin.yiminlodge.util;

import com.example.yimin.yiminlodge.bean.AddNewPeoBean;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.bean.MyOrderDataBean;
import com.example.yimin.yiminlodge.bean.OrderUser;
import com.example.yimin.yiminlodge.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json数据的工具类
 */
public class JsonParser {

    public static List<HouseBean> parseHotelSketches(String str) {
        // Created before parsing, so a failure part-way through the loop still returns the items
        // added up to that point.
        List<HouseBean> hotelSketches = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(str);
            JSONObject data = object.getJSONObject("data");
            // Expects {"data":{"listHotelSketch":[...]}}; a missing level throws and leaves the
            // list empty.
            JSONArray objectJSONArray = data.getJSONArray("listHotelSketch");
            for (int i = 0; i < objectJSONArray.length(); i++) {
                HouseBean hotelSketch = new HouseBean();
                JSONObject hotelSketchData = objectJSONArray.getJSONObject(i);
                // optInt and optString fill absent fields with 0 or "" instead of throwing.
                hotelSketch.setHotelId(hotelSketchData.optInt("hotelId"));
                hotelSketch.setHotelImage(hotelSketchData.optString("hotelImage"));
                hotelSketch.setHotelMinimumprice(hotelSketchData.optInt("hotelMinimumprice"));
                hotelSketch.setHotelTitle(hotelSketchData.optString("hotelTitle"));
                hotelSketch.setType(hotelSketchData.optInt("type"));
                hotelSketch.setPosition(hotelSketchData.optInt("position"));
                hotelSketch.setHotelHtml(hotelSketchData.optString("hotelHtml"));
                hotelSketch.setCity(hotelSketchData.optString("city"));
                hotelSketch.setCounty(hotelSketchData.optString("county"));
                hotelSketches.add(hotelSketch);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hotelSketches;
    }

    public static RoomBean parseHotelType(String str) {
        // Returned even when parsing fails, with its default fields, so callers can't tell a bad
        // response from one with empty values.
        RoomBean roomBean = new RoomBean();
        try {
            JSONObject object = new JSONObject(str);
            JSONObject data = object.getJSONObject("data");
            // Reads a single object at data.hotelType.
            JSONObject hotelType = data.getJSONObject("hotelType");

            roomBean.setHotelTypeName(hotelType.optString("hotelTypeName"));
            roomBean.setHotelId(hotelType.optInt("hotelId"));
            roomBean.setHotelImage(hotelType.optString("hotelImage"));
            roomBean.setUserHotelId(hotelType.optInt("userHotelId"));
            // Price and usable date are kept as the strings sent.
            roomBean.setHotelPrice(hotelType.optString("hotelPrice"));
            roomBean.setUsableDate(hotelType.optString("usableDate"));
            roomBean.setHotelTitle(hotelType.optString("hotelTitle"));
            roomBean.setFestival(hotelType.optString("festival"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return roomBean;
    }

    public static List<HouseBean> parseKeywordHouses(String str) {
        List<HouseBean> houses = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(str);
            JSONObject data = object.getJSONObject("data");
            // Keyword results carry only id, title, html, city and county, so image, price, type
            // and position keep their bean defaults.
            JSONArray objectArray = data.getJSONArray("listKeyWord");
            for (int i = 0; i < objectArray.length(); i++) {
                HouseBean hotelSketch = new HouseBean();
                JSONObject dataObject = objectArray.getJSONObject(i);

                hotelSketch.setHotelId(dataObject.optInt("hotelId"));
                hotelSketch.setHotelTitle(dataObject.optString("hotelTitle"));
                hotelSketch.setHotelHtml(dataObject.optString("hotelHtml"));
                hotelSketch.setCity(dataObject.optString("city"));
                hotelSketch.setCounty(dataObject.optString("county"));

                houses.add(hotelSketch);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return houses;
    }


    public static int parseStatus(String str) {
        // 0 comes back both for malformed JSON and for a missing "status" key.
        int status = 0;
        try {
            JSONObject object = new JSONObject(str);
            // optInt also coerces a numeric string, so "1" gives 1.
            status = object.optInt("status");
            return status;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }

    public static String parseMsg(String str) {
        // "" comes back for malformed JSON or for a missing "msg" key.
        String msg = "";
        try {
            JSONObject object = new JSONObject(str);
            msg = object.optString("msg");
            return msg;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    public static List<AddNewPeoBean> parseInformationList(String json) {
        List<AddNewPeoBean> addNewPeoBeanList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(json);
            JSONObject obj = object.getJSONObject("data");
            // Expects the array at data.informationList.
            JSONArray array = obj.getJSONArray("informationList");
            for (int i = 0; i < array.length(); i++) {
                AddNewPeoBean addNewPeoBean = new AddNewPeoBean();
                JSONObject object1 = array.getJSONObject(i);
                addNewPeoBean.setUserPhone(object1.optString("userPhone"));
                addNewPeoBean.setUserName(object1.optString("userName"));
                addNewPeoBean.setUserCode(object1.optString("userCode"));
                addNewPeoBean.setId(object1.optInt("id"));
                addNewPeoBeanList.add(addNewPeoBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addNewPeoBeanList;
    }

    public static HouseBean parseMessageTable(String str) {
        HouseBean houseBean = new HouseBean();
        try {
            JSONObject object = new JSONObject(str);
            // Unlike the list parsers, this reads "messageTable" straight from the root.
            JSONObject messageTable = object.getJSONObject("messageTable");
            // messageContent is stored twice, into both content and messageContent.
            houseBean.setContent(messageTable.optString("messageContent"));
            houseBean.setType(messageTable.optInt("messageType"));
            houseBean.setHotelHtml(messageTable.optString("hotelHtml"));
            houseBean.setWantToGo(messageTable.optString("wantToGo"));
            houseBean.setHotelTitle(messageTable.optString("hotelTitle"));
            houseBean.setMessageTitle(messageTable.optString("messageTitle"));
            houseBean.setMessageTwoType(messageTable.optString("messageTwoType"));
            houseBean.setMessageContent(messageTable.optString("messageContent"));
            houseBean.setCreatTime(messageTable.optString("creatTime"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return houseBean;
    }

    public static MyOrderDataBean parseMyOrder(String str) {
        MyOrderDataBean bean = new MyOrderDataBean();
        try {
            // The order fields sit at the root of str, and the ids are kept as strings.
            JSONObject myOrderJSONObject = new JSONObject(str);
            bean.setHotelImage(myOrderJSONObject.optString("hotelImage"));
            bean.setHotelPrice(myOrderJSONObject.optString("hotelPrice"));
            bean.setHotelTitle(myOrderJSONObject.optString("hotelTitle"));
            bean.setHotelTypeId(myOrderJSONObject.optString("hotelTypeId"));
            bean.setHotelTypeName(myOrderJSONObject.optString("hotelTypeName"));
            bean.setUserHotelId(myOrderJSONObject.optString("userHotelId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public static ArrayList<OrderUser> parseOrderUsers(String str) {
        ArrayList<OrderUser> users = new ArrayList<>();
        try {
            // The input is a bare JSON array, not an object.
            JSONArray jsonArr = new JSONArray(str);
            for (int i = 0; i < jsonArr.length(); i++) {
                // The constructor takes userCode, userPhone and userName in that order; each falls
                // back to "".
                OrderUser user = new OrderUser(jsonArr.getJSONObject(i).optString("userCode"),
                        jsonArr.getJSONObject(i).optString("userPhone"), jsonArr.getJSONObject(i).optString("userName"));
                users.add(user);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return users;
    }

    public static ArrayList<String> parseStringList(String json) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString gives each element's string form, so a number 5 becomes "5".
                list.add(jsonArray.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
