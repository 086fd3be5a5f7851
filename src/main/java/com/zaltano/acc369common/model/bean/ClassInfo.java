/*
 * Teaching class id and name, serializable so it can be passed between screens.
 */
package com.zaltano.acc369common.model.bean;

import java.io.Serializable;

public class ClassInfo implements Serializable {
    public String teachingClassId;
    public String teachingClassName;
}
