/*
 * Generic reply whose payload lands in result; success here also requires a non-null result.
 */
package com.zaltano.acc369common.model;

public class ParadigmModelInfo<T> extends ModelInfo {

    /**
     * result
     */
    public T result;

    @Override
    public boolean checkResult() {
        return super.checkResult() && result != null;
    }


}
