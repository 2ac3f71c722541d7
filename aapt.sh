# Puts each AAR's classes into target/classes and makes R and target/resources.ap_ with aapt.
set -e
cd target
mkdir -p classes r
for a in aar/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || (cd classes && jar xf ../$d/classes.jar)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  -S aar/recyclerview-1.2.1/res -S aar/core-1.3.2/res -S aar/glide-4.16.0/res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ \
  --extra-packages androidx.recyclerview:androidx.core:com.bumptech.glide
