/*
 * Tree node for subjects: each node keeps its name, its child nodes, a back link to its parent and
 * a nocheck flag.
 */
package com.zaltano.acc369common.model.bean;

import java.util.List;

public class AccountBasicChildSubject {
    public String name;
    public List<AccountBasicChildSubject> children;
    public AccountBasicChildSubject parent;
    public boolean nocheck;
    
}
