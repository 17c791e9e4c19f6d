#!/bin/sh
# Compiles the app's resources (and assets) with every library's res (Debian's aapt) into R classes and resources.ap_.
# Usage: aapt.sh <src/main> <dir of unpacked AAR res> <framework-res.apk> <R source dir> <resources.ap_>
set -e
main=$1; libs=$2; framework=$3; rdir=$4; apk=$5
res="-S $main/res"
packages=com.lannoren.appRadioTrassa
for lib in "$libs"/*; do
  [ -d "$lib/res" ] || continue
  res="$res -S $lib/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  packages="$packages:$pkg"
done
rm -rf "$rdir"; mkdir -p "$rdir"
assets=; [ -d "$main/assets" ] && assets="-A $main/assets"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" $res $assets -I "$framework" \
  --extra-packages "$packages" -J "$rdir" -F "$apk"
