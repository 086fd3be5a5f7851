/*
 * Receives one user profile, or a result code with a list of profiles.
 */
package live;

import com.tencent.TIMUserProfile;

import java.util.List;

public interface UserProfileCallback {
    public void onProfile(TIMUserProfile userProfile);
    public void onProfiles(int ret,List<TIMUserProfile> userProfileList);
}
