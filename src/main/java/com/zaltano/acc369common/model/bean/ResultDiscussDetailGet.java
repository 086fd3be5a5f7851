/*
 * Binds ParadigmModelInfo's type parameter directly to DiscussInfo, with no nested wrapper class.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultDiscussDetailGet extends ParadigmModelInfo<DiscussInfo>{

}
