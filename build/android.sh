#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class paths and makes R and the resource package with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/android
res=() pkgs=com.zaltano.edu369.teacher:com.zaltano.acc369common:jameson.io.mylibrary:com.universalvideoview
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = test ] && [ -e $T/aar/main/$(basename "$aar") ] && continue
    x=$T/aar/$scope/$(basename "$aar" .aar)
    if [ ! -d "$x" ]; then
      mkdir -p "$x" && unzip -qo "$aar" -d "$x"
      [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$dest" -x "META-INF/*" > /dev/null || [ $? = 11 ]
    fi
    if [ $scope = main ]; then
      [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && res+=(-S "$x/res")
      pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets -J $T/generated-sources/r -F $T/android/resources.ap_ --extra-packages "$pkgs"
