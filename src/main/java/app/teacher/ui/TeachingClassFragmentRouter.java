/*
 * Returns the teaching-class fragment class to use: TeachingClassModuleOrganFragment when the
 * inherited isOrganEdition() is true, otherwise TeachingClassModuleFragmentNew.
 */
package app.teacher.ui;

import com.zaltano.acc369common.global.EditionUtils;
import com.zaltano.school369.teacher.ui.teachingClass.TeachingClassModuleFragmentNew;
import com.zaltano.school369.teacher.ui.teachingClass.TeachingClassModuleOrganFragment;

public class TeachingClassFragmentRouter extends EditionUtils {
    /**
     * 教学班入口配置
     */
    public static Class getFragmentClass() {
        return isOrganEdition() ? TeachingClassModuleOrganFragment.class : TeachingClassModuleFragmentNew.class;
    }
}
