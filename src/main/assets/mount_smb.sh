#!/system/bin/sh
# Mounts an SMB share with the connect plugin's gio, installed under /data/zl:
#   mount_smb.sh smb://HOST/rannki_smb [-a]    (-a: anonymous; otherwise the user name, domain
#   and password are read from standard input, one a line)
# SmbShareConnectActivity writes this file afresh with the share and login before each mount,
# runs it in the mount namespace it needs and removes it.
export PATH=$PATH:/data/zl
dbus-launch gio mount "$@"
