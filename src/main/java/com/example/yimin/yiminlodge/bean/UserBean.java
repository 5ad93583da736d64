/*
 * Holds a login result as UserBean, then Data, then User, where User keeps about two dozen account
 * fields as plain Strings set and read through accessors with no checks. Data and User are inner,
 * non-static classes, so code that builds one needs an existing UserBean, as in bean.new Data().
 * The only method with logic is User.toString, which joins field values into one line of text.
 */
package com.example.yimin.yiminlodge.bean;

/**
 * 登录Bean
 */
public class UserBean {


    /**
     * Null until setData is called, so getData().getUser() needs a null check at both steps.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * The field shares its name with the class User. Java tells them apart by context, so User
         * is the type in the declaration and this.User in the setter is the field.
         */
        private User User;

        /**
         * The space before the parentheses is ignored by Java, so these are ordinary getUser and
         * setUser methods.
         */
        public User getUser () {
            return User;
        }

        public void setUser (User User) {
            this.User = User;
        }
    }

    /**
     * Declared beside Data rather than inside it. As an inner class of UserBean it still needs an
     * enclosing UserBean instance to be created.
     */
    public class User {

        /**
         * Every field is a String, including age and the time fields. Numeric or date use needs
         * parsing, and an unset field is null rather than 0.
         */
        private String accessToken;
        private String activation;
        private String age;
        private String constellation;
        private String head;
        private String hobies;
        /**
         * id and userId are two separate fields with their own accessors; setting one leaves the
         * other untouched.
         */
        private String id;
        private String loginTime;
        private String microuuid;
        private String onlineTime;
        private String password;
        private String phoneName;
        private String phoneUserid;
        private String qquuid;
        private String registerCode;
        private String registerDateTime;
        private String registerIp;
        private String registerPhoneNum;
        private String sex;
        private String sinauuid;
        private String thirdHead;
        private String goid;
        private String userIdentity;

        public String getUserIdentity() {
            return userIdentity;
        }

        public void setUserIdentity(String userIdentity) {
            this.userIdentity = userIdentity;
        }

        public String getThirdHead() {
            return thirdHead;
        }

        public void setThirdHead(String thirdHead) {
            this.thirdHead = thirdHead;
        }


        public String getGoid() {
            return goid;
        }

        public void setGoid(String goid) {
            this.goid = goid;
        }

        /**
         * Declared after the accessors above but still instance fields like the rest. Declaration
         * order has no effect on their use, and both appear in toString.
         */
        private String userId;
        private String userName;

        @Override
        public String toString() {
            // Builds the text by concatenation in field order, wrapping each value in single
            // quotes; a null field prints as the word null. It lists every field except thirdHead,
            // goid and userIdentity, so those three never appear. Example: with only userName set
            // to "a", the text ends with ", userId='null', userName='a'}".
            return "User{" +
                    "accessToken='" + accessToken + '\'' +
                    ", activation='" + activation + '\'' +
                    ", age='" + age + '\'' +
                    ", constellation='" + constellation + '\'' +
                    ", head='" + head + '\'' +
                    ", hobies='" + hobies + '\'' +
                    ", id='" + id + '\'' +
                    ", loginTime='" + loginTime + '\'' +
                    ", microuuid='" + microuuid + '\'' +
                    ", onlineTime='" + onlineTime + '\'' +
                    ", password='" + password + '\'' +
                    ", phoneName='" + phoneName + '\'' +
                    ", phoneUserid='" + phoneUserid + '\'' +
                    ", qquuid='" + qquuid + '\'' +
                    ", registerCode='" + registerCode + '\'' +
                    ", registerDateTime='" + registerDateTime + '\'' +
                    ", registerIp='" + registerIp + '\'' +
                    ", registerPhoneNum='" + registerPhoneNum + '\'' +
                    ", sex='" + sex + '\'' +
                    ", sinauuid='" + sinauuid + '\'' +
                    ", userId='" + userId + '\'' +
                    ", userName='" + userName + '\'' +
                    '}';
        }

        /**
         * The token is stored exactly as given; this class neither checks nor refreshes it.
         */
        public String getAccessToken () {
            return accessToken;
        }

        public void setAccessToken (String accessToken) {
            this.accessToken = accessToken;
        }

        public String getActivation () {
            return activation;
        }

        public void setActivation (String activation) {
            this.activation = activation;
        }

        public String getAge () {
            return age;
        }

        public void setAge (String age) {
            this.age = age;
        }

        public String getConstellation () {
            return constellation;
        }

        public void setConstellation (String constellation) {
            this.constellation = constellation;
        }

        public String getHead () {
            return head;
        }

        public void setHead (String head) {
            this.head = head;
        }

        public String getHobies () {
            return hobies;
        }

        public void setHobies (String hobies) {
            this.hobies = hobies;
        }

        public String getId () {
            return id;
        }

        public void setId (String id) {
            this.id = id;
        }

        public String getLoginTime () {
            return loginTime;
        }

        public void setLoginTime (String loginTime) {
            this.loginTime = loginTime;
        }

        public String getMicrouuid () {
            return microuuid;
        }

        public void setMicrouuid (String microuuid) {
            this.microuuid = microuuid;
        }

        public String getOnlineTime () {
            return onlineTime;
        }

        public void setOnlineTime (String onlineTime) {
            this.onlineTime = onlineTime;
        }

        public String getPassword () {
            return password;
        }

        public void setPassword (String password) {
            this.password = password;
        }

        public String getPhoneName () {
            return phoneName;
        }

        public void setPhoneName (String phoneName) {
            this.phoneName = phoneName;
        }

        public String getPhoneUserid () {
            return phoneUserid;
        }

        public void setPhoneUserid (String phoneUserid) {
            this.phoneUserid = phoneUserid;
        }

        public String getQquuid () {
            return qquuid;
        }

        public void setQquuid (String qquuid) {
            this.qquuid = qquuid;
        }

        public String getRegisterCode () {
            return registerCode;
        }

        public void setRegisterCode (String registerCode) {
            this.registerCode = registerCode;
        }

        public String getRegisterDateTime () {
            return registerDateTime;
        }

        public void setRegisterDateTime (String registerDateTime) {
            this.registerDateTime = registerDateTime;
        }

        public String getRegisterIp () {
            return registerIp;
        }

        public void setRegisterIp (String registerIp) {
            this.registerIp = registerIp;
        }

        public String getRegisterPhoneNum () {
            return registerPhoneNum;
        }

        public void setRegisterPhoneNum (String registerPhoneNum) {
            this.registerPhoneNum = registerPhoneNum;
        }

        public String getSex () {
            return sex;
        }

        public void setSex (String sex) {
            this.sex = sex;
        }

        public String getSinauuid () {
            return sinauuid;
        }

        public void setSinauuid (String sinauuid) {
            this.sinauuid = sinauuid;
        }

        public String getUserId () {
            return userId;
        }

        public void setUserId (String userId) {
            this.userId = userId;
        }

        public String getUserName () {
            return userName;
        }

        public void setUserName (String userName) {
            this.userName = userName;
        }
    }
}
