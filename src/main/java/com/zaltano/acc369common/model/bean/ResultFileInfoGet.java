/*
 * Binds ParadigmModelInfo's type parameter directly to FileInfoBean, with no nested wrapper class.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultFileInfoGet extends ParadigmModelInfo<FileInfoBean> {

}
