/*
 * Holds a province's region number and name with the list of its cities, each a name and a region
 * number.
 */
package com.zaltano.acc369common.model.bean;

import java.util.List;

public class ProvinceInfo {

    public static class CityInfo{

        public String cityName;
        public int regionNo;
    }

    public int regionNo;
    public String provinceName;
    public List<CityInfo> citys;
}
