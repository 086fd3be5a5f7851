/*
 * Reply whose result is a single MessageInfo, with no wrapper class.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.MessageInfo;

public class ResultMessageDetail extends ParadigmModelInfo<MessageInfo> {

}
