/*
 * Base for root decoders that keeps a weight, 50 by default, and rejects values outside 0 to 100
 * before storing them.
 */
package org.fenlario.cloudformation.template.decoder;

import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;

public abstract class AbstractCfnRootDecoder implements CfnRootDecoder {
    protected int weight = 50;

    @Override
    public void setWeight(int weight) {
        // Both bounds are inclusive, so 0 and 100 pass, while -1 or 101 throws and keeps the old
        // weight.
        if (weight > 100 || weight < 0) {
            throw new OperationFailureException(
                    Platform.operr("CfnRootDecoder's weight must between 0-100, 0 means decode first, default is 50")
            );
        }
        this.weight = weight;
    }

    @Override
    public int getWeight() {
        return weight;
    }
}
