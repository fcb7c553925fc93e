#!/bin/sh
# Starts the list server replacement on a free loopback port, then the app in Robolectric, its
# host, pointed at it; prints where the screen's PNG is and the app names on the home grid.
set -e
log=$(mktemp)
java stubs/AppServer.java 0 > "$log" &
server=$!
trap 'kill $server' EXIT
until grep -q listening "$log"; do sleep 1; done
mvn -q test -Dtest=Launch -Dapps.url="$(sed -n 's/listening on //p' "$log")/webview/get_app.php"
