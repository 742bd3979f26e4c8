/*
 * Empty Serializable root type; any subclass inherits only that marker.
 */
package com.valdedor.yunzhu.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
