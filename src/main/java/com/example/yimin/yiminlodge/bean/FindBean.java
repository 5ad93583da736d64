/*
 * Models the Find page's address response as a three-level tree: FindBean holds one FindData,
 * whose findAddressList groups FindListData entries, each with a keyword, a group name and a list
 * of ListData address items. Every level implements Serializable and overrides toString, so
 * printing the root walks the whole tree, with ArrayList.toString calling each child's toString.
 * All values are strings and start as null.
 */
package com.example.yimin.yiminlodge.bean;

import java.io.Serializable;
import java.util.ArrayList;

/*
  Find页面 Bean
 */
public class    FindBean implements Serializable {


    /**
     * data : {"findAddressList":[{"findAddressKeyWord":"当前城市","findAddressName":"萧山区","list":[{"findAddressId":"0","findAddressStatus":"1","findAddressName":"萧山区","findAddressImage":"1"},{"findAddressId":"0","findAddressStatus":"1","findAddressName":"萧山区","findAddressImage":"1"}]}]}
     */

    private FindData data;

    /**
     * Null fields print as the word null, e.g. a bean with no data gives FindBean{data=null}.
     */
    @Override
    public String toString() {
        return "FindBean{" +
                "data=" + data +
                '}';
    }

    public FindData getData() {
        return data;
    }

    public void setData(FindData data) {
        this.data = data;
    }

    /**
     * Non-static inner classes keep a hidden reference to the enclosing FindBean, and FindBean is
     * Serializable too, so serializing any nested object also writes that outer instance.
     */
    public class FindData implements Serializable {
        private ArrayList<FindListData> findAddressList;

        @Override
        public String toString() {
            return "FindData{" +
                    "findAddressList=" + findAddressList +
                    '}';
        }

        public ArrayList<FindListData> getFindAddressList() {
            return findAddressList;
        }

        public void setFindAddressList(ArrayList<FindListData> findAddressList) {
            this.findAddressList = findAddressList;
        }
    }

    public class FindListData implements Serializable {
        private String findAddressKeyWord;
        /**
         * Group-level name; each ListData below has its own findAddressName field, so the same key
         * can appear at both levels with different values.
         */
        private String findAddressName;
        private ArrayList<ListData> list;

        @Override
        public String toString() {
            return "FindListData{" +
                    "findAddressKeyWord='" + findAddressKeyWord + '\'' +
                    ", findAddressName='" + findAddressName + '\'' +
                    ", list=" + list +
                    '}';
        }

        public String getFindAddressKeyWord() {
            return findAddressKeyWord;
        }

        public void setFindAddressKeyWord(String findAddressKeyWord) {
            this.findAddressKeyWord = findAddressKeyWord;
        }

        public String getFindAddressName() {
            return findAddressName;
        }

        public void setFindAddressName(String findAddressName) {
            this.findAddressName = findAddressName;
        }

        public ArrayList<ListData> getList() {
            return list;
        }

        public void setList(ArrayList<ListData> list) {
            this.list = list;
        }
    }

    /**
     * Leaf address entry; all four fields are strings, so id and status comparisons must use
     * string equality.
     */
    public class ListData implements Serializable {
        private String findAddressId;
        private String findAddressStatus;
        private String findAddressName;
        private String findAddressImage;

        @Override
        public String toString() {
            // Example: id "0", status "1" and the other fields unset prints
            // ListData{findAddressId='0', findAddressStatus='1', findAddressName='null',
            // findAddressImage='null'}, with the nulls wrapped in the quotes.
            return "ListData{" +
                    "findAddressId='" + findAddressId + '\'' +
                    ", findAddressStatus='" + findAddressStatus + '\'' +
                    ", findAddressName='" + findAddressName + '\'' +
                    ", findAddressImage='" + findAddressImage + '\'' +
                    '}';
        }

        public String getFindAddressId() {
            return findAddressId;
        }

        public void setFindAddressId(String findAddressId) {
            this.findAddressId = findAddressId;
        }

        public String getFindAddressStatus() {
            return findAddressStatus;
        }

        public void setFindAddressStatus(String findAddressStatus) {
            this.findAddressStatus = findAddressStatus;
        }

        public String getFindAddressName() {
            return findAddressName;
        }

        public void setFindAddressName(String findAddressName) {
            this.findAddressName = findAddressName;
        }

        public String getFindAddressImage() {
            return findAddressImage;
        }

        public void setFindAddressImage(String findAddressImage) {
            this.findAddressImage = findAddressImage;
        }
    }
}
