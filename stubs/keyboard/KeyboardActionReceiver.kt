// Stand-in for Compose foundation's KeyboardActionScope (renamed keyboard.KeyboardActionReceiver).
package keyboard

interface KeyboardActionReceiver
