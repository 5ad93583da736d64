/*
 * Weather response nested as data.weather.result, whose Result holds the temperature, weather
 * text, wind direction and wind power, all as strings. A caller reads a value through
 * getData().getWeather().getResult(), and any step can be null if the response left that level
 * out.
 */
package com.example.yimin.yiminlodge.bean;

/**
 * 天气预报
 */
public class NewTianqi {

    private TianqiData data;

    public TianqiData getData() {
        return data;
    }

    public class TianqiData {
        private Weather weather;

        public Weather getWeather() {
            return weather;
        }
    }

    public class Weather {
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public class Result {
        private String temp;
        private String weather;
        private String winddirect;
        private String windpower;

        public String getTemp() {
            return temp;
        }

        public String getWeather() {
            return weather;
        }

        public String getWinddirect() {
            return winddirect;
        }

        public String getWindpower() {
            return windpower;
        }
    }
}
