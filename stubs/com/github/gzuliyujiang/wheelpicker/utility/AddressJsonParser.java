// Stand-in for the AndroidPicker library, written for this app from its call sites; not the library's code.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array of provinces, each an object with a code, a name and an array of cities,
 * each city an object with a code, a name and an array of counties, each county an object with a
 * code and a name. The field names are set through the Builder (defaults: code, name, city,
 * area). A missing code or name reads as "", a missing child array as no children.
 */
public class AddressJsonParser implements AddressParser {

    private final Builder builder;

    private AddressJsonParser(Builder builder) {
        this.builder = builder;
    }

    @Override
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(p.optString(builder.provinceCodeField));
                province.setName(p.optString(builder.provinceNameField));
                JSONArray cities = p.optJSONArray(builder.provinceChildField);
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    CityEntity city = new CityEntity();
                    city.setCode(c.optString(builder.cityCodeField));
                    city.setName(c.optString(builder.cityNameField));
                    JSONArray counties = c.optJSONArray(builder.cityChildField);
                    for (int k = 0; counties != null && k < counties.length(); k++) {
                        JSONObject a = counties.getJSONObject(k);
                        CountyEntity county = new CountyEntity();
                        county.setCode(a.optString(builder.countyCodeField));
                        county.setName(a.optString(builder.countyNameField));
                        city.getCountyList().add(county);
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("address data is not the expected JSON: " + e.getMessage(), e);
        }
        return provinces;
    }

    /** The JSON field names. */
    public static class Builder {
        private String provinceCodeField = "code";
        private String provinceNameField = "name";
        private String provinceChildField = "city";
        private String cityCodeField = "code";
        private String cityNameField = "name";
        private String cityChildField = "area";
        private String countyCodeField = "code";
        private String countyNameField = "name";

        public Builder provinceCodeField(String field) {
            provinceCodeField = field;
            return this;
        }

        public Builder provinceNameField(String field) {
            provinceNameField = field;
            return this;
        }

        public Builder provinceChildField(String field) {
            provinceChildField = field;
            return this;
        }

        public Builder cityCodeField(String field) {
            cityCodeField = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityNameField = field;
            return this;
        }

        public Builder cityChildField(String field) {
            cityChildField = field;
            return this;
        }

        public Builder countyCodeField(String field) {
            countyCodeField = field;
            return this;
        }

        public Builder countyNameField(String field) {
            countyNameField = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
