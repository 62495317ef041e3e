#!/bin/sh
# Called by Maven (antrun, generate-sources) with the paths of the AAR dependencies: puts their
# classes into target/classes and links the app's resources with theirs through aapt, which writes
# R.java into target/r and the resource table into target/app.ap_ (read by Robolectric).
set -e
mkdir -p target/aar target/classes target/r
res=""
packages=""
for aar in "$@"; do
    dir=target/aar/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d target/classes
    done
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    [ -s "$dir/R.txt" ] && packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M src/main/AndroidManifest.xml \
    -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.ap_
