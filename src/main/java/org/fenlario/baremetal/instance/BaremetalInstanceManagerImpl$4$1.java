/*
 * Gson type token that keeps the generic type ArrayList<BaremetalNicInfoStruct> at runtime, so
 * JSON can be parsed into a list of that element type.
 */
package org.fenlario.baremetal.instance;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.fenlario.header.baremetal.network.BaremetalNicInfoStruct;

class BaremetalInstanceManagerImpl$4$1 extends TypeToken<ArrayList<BaremetalNicInfoStruct>> {
    final BaremetalInstanceManagerImpl$4 outer;

    BaremetalInstanceManagerImpl$4$1(BaremetalInstanceManagerImpl$4 outer) {
        this.outer = outer;
    }
}
