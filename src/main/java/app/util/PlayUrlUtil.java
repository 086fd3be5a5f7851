/*
 * Chooses a play URL from a list of play sets by an exact definition value.
 */
package app.util;

import com.zaltano.acc369common.model.bean.ResultPlayInfo;
import com.zaltano.framework.util.CollectionUtil;

import java.util.List;

public class PlayUrlUtil {

    public static final int DEFINITION_HIGH = 30;

    public static final int DEFINITION_MEDIUM = 20;

    public static final int DEFINITION_LOW = 10;



    /**
     * Returns the url of the first set whose definition equals the argument. Returns "" for a null
     * or empty list or when nothing matches, with no fallback to another definition.
     */
    public static String getPlayUrl(List<ResultPlayInfo.PlaySet> playSet, int definition) {
        String url = "";
        if (!CollectionUtil.isEmpty(playSet)) {
            for (ResultPlayInfo.PlaySet set : playSet) {
                if (set.definition == definition) { // 如果有现成的清晰度
                    return set.url;
                }
            }
        }
        return url;
    }
}
